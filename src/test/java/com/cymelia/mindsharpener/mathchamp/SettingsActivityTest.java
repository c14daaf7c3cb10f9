/*
 * Covers the settings screen and the results screen it opens: the level buttons, the bests they
 * show and their text sizes. open() clicks a button, checks that the started intent names the
 * expected screen and builds that screen from the intent, so each screen is reached the way a user
 * reaches it.
 */
package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static int background(Activity activity, int id) {
		// Returns the drawable resource the view's background was created from, which tells a
		// selected button from a normal one.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aChosenLevelIsMarkedUsedAndLoadedAtTheNextStart() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingsActivity settings = open(menu, R.id.settings, SettingsActivity.class);
		// With no level stored, easy is the button marked.
		assertEquals(R.drawable.button2_selected, background(settings, R.id.easyButton));

		settings.findViewById(R.id.hardButton).performClick();
		assertEquals(3, GValues.getDifficultyLevel());
		// Choosing hard sets level 3 with its timer maximum of 7, and hard alone is marked.
		assertEquals(7, GValues.getTimepieceMaxValue());
		assertEquals(R.drawable.button2_selected, background(settings, R.id.hardButton));
		assertEquals(R.drawable.button2_normal, background(settings, R.id.easyButton));
		assertEquals(R.drawable.button2_normal, background(settings, R.id.mediumButton));

		// The level is moved off 3, so only the stored value, read again by the new menu, can
		// bring 3 back.
		GValues.setDifficultyLevel(1);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(3, GValues.getDifficultyLevel());
	}

	@Test
	public void settingsShowTheOverallBestAndDetailsTheBestsOfEachModeAndLevel() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A Classic round on easy with two right answers.
		GValues.setPlayingMode(GValues.MODE.CLASSIC);
		GValues.incRightAnswers();
		GValues.incRightAnswers();
		// The result is unused, and the call raises classic_easy to 150, two right answers at 75
		// each, before settings reads it.
		GValues.getScore();

		SettingsActivity settings = open(menu, R.id.settings, SettingsActivity.class);
		assertEquals("150", text(settings, R.id.bestScore));

		ResultsActivity results = open(settings, R.id.details, ResultsActivity.class);
		assertEquals("150", text(results, R.id.classic_easy));
		int[] others = { R.id.classic_medium, R.id.classic_hard, R.id.aspire_easy,
				R.id.aspire_medium, R.id.aspire_hard, R.id.arcade_max };
		// The other six bests stay 0, since only Classic on easy was played.
		for (int id : others)
			assertEquals("0", text(results, id));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void onADenseScreenTheBestsGrowByPixels() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingsActivity settings = open(menu, R.id.settings, SettingsActivity.class);
		// Sizes are measured against a plain TextView's default: the overall best grows by 10
		// pixels and each detailed best by 2.
		float base = new TextView(settings).getTextSize();
		assertEquals(base + 10, ((TextView) settings.findViewById(R.id.bestScore)).getTextSize(),
				0.01f);

		ResultsActivity results = open(settings, R.id.details, ResultsActivity.class);
		int[] bests = { R.id.classic_easy, R.id.classic_medium, R.id.classic_hard,
				R.id.aspire_easy, R.id.aspire_medium, R.id.aspire_hard, R.id.arcade_max };
		for (int id : bests)
			assertEquals(base + 2, ((TextView) results.findViewById(id)).getTextSize(), 0.01f);
	}
}
