/*
 * Clicks each menu button and checks which screen its intent names, then checks that Quit finishes
 * the menu.
 */
package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuButtonsOpenTheirScreensAndQuitFinishes() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.settings };
		Class<?>[] screens = { ArcadeActivity.class, AspireActivity.class, ClassicActivity.class,
				SettingsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each turn reads the one
			// started by its own click.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}

		menu.findViewById(R.id.quit).performClick();
		assertTrue(menu.isFinishing());
	}
}
