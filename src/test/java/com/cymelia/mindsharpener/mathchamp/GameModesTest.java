/*
 * Drives the three game screens as a user would. start() goes from the menu to the mode and
 * presses Start in its dialog, and then the tests click options and check the counts, hearts and
 * final score text. Rounds end on a timer thread, so awaitScore sleeps and drains the main looper
 * until the score appears. The open game's controller is kept in game and torn down by @After, so
 * a test that opens several games must tear each one down itself before starting the next.
 */
package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameModesTest {
	private static final int[] OPTIONS = { R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4 };

	private ActivityController<? extends Activity> game;

	@After
	public void stopTimer() {
		game.pause().stop().destroy();
	}

	/** Opens the mode from the menu, as a user would, and presses Start in its dialog. */
	private <T extends Activity> T start(int menuButton, Class<T> mode) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(menuButton).performClick();
		// Robolectric does not launch a started activity, so the intent is taken from the menu and
		// used to build the mode screen.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ActivityController<T> controller = Robolectric.buildActivity(mode, intent).setup();
		game = controller;
		// The round begins only after the dialog's positive button is pressed and the posted
		// main-thread work has run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Button option(Activity activity, boolean right) {
		for (int id : OPTIONS) {
			Button button = activity.findViewById(id);
			if ((button.getText() == GValues.getCurrentQuestionAnswer()) == right)
				return button;
		}
		throw new AssertionError("no such option");
	}

	private static void assertQuestionFromFile(Activity activity) throws Exception {
		String answer = GValues.getCurrentQuestionAnswer();
		// A fresh game's first question, together with its answer, is found in the first database
		// file, and the answer must be one of four distinct options.
		assertTrue(GValuesTest.raw(R.raw.database01).contains("<textstring>"
				+ text(activity, R.id.questionText) + "</textstring><ans>" + answer + "</ans>"));
		Set<String> options = new HashSet<>();
		for (int id : OPTIONS)
			options.add(text(activity, id));
		assertEquals(4, options.size());
		assertTrue(options.contains(answer));
	}

	/**
	 * Lets the timer thread tick until the round's score shows; timeOut spends the clock first. The
	 * answer's animation then ends, and the score must stay.
	 */
	private static String awaitScore(Activity activity, boolean timeOut) throws Exception {
		// The loop gives up after 100 turns of 50 ms, about five seconds, and returns whatever
		// text is shown, so the caller's assertEquals fails.
		for (int i = 0; i < 100 && !text(activity, R.id.questionText).startsWith("Score"); i++) {
			// Passing 121 on every turn runs the clock out without waiting for it in real time.
			if (timeOut)
				GValues.updateTime(121f);
			Thread.sleep(50);
			idle();
		}
		assertFalse(activity.findViewById(R.id.opt1).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return text(activity, R.id.questionText);
	}

	@Test
	public void arcadeCountsAnswersAndSavesTheScoreWhenTimeIsOut() throws Exception {
		ArcadeActivity arcade = start(R.id.button1, ArcadeActivity.class);
		assertEquals("Arcade", arcade.getTitle().toString());
		assertQuestionFromFile(arcade);

		option(arcade, true).performClick();
		assertEquals("1", text(arcade, R.id.rightAnswers));
		option(arcade, false).performClick();
		assertEquals("1", text(arcade, R.id.wrongAnswers));

		// One right and one wrong answer score 79 in Arcade, and with no earlier best that is also
		// the best.
		assertEquals("Score: 79\n\nBest: 79", awaitScore(arcade, true));
		GValues.arcade_max = 0;
		// A new menu reloads the stored bests, so getting 79 back shows the score was saved when
		// time ran out.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(79, GValues.arcade_max);
	}

	@Test
	public void aspireEndsAtTheFirstWrongAnswer() throws Exception {
		AspireActivity aspire = start(R.id.button2, AspireActivity.class);
		assertQuestionFromFile(aspire);

		option(aspire, true).performClick();
		assertEquals("1", text(aspire, R.id.rightAnswers));
		// No time-out is forced, because the wrong answer alone ends the round, scoring 50 for the
		// one right answer.
		option(aspire, false).performClick();

		assertEquals("Score: 50\n\nBest: 50", awaitScore(aspire, false));
	}

	@Test
	public void classicLosesAHeartForEachWrongAnswerAndEndsAtTheThird() throws Exception {
		ClassicActivity classic = start(R.id.button3, ClassicActivity.class);
		assertQuestionFromFile(classic);
		TextView hearts = classic.findViewById(R.id.crossSymbol);
		// The hearts start at hearts00, and each wrong answer moves the background to the next
		// image.
		assertEquals(R.drawable.hearts00, shadowOf(hearts.getBackground()).getCreatedFromResId());

		option(classic, true).performClick();
		assertEquals("1", text(classic, R.id.rightAnswers));
		int[] left = { R.drawable.hearts01, R.drawable.hearts02, R.drawable.hearts03 };
		for (int drawable : left) {
			option(classic, false).performClick();
			assertEquals(drawable, shadowOf(hearts.getBackground()).getCreatedFromResId());
		}

		// One right and three wrong answers give 75 − 3 × 25 = 0, the values GValuesTest finds at
		// level 1.
		assertEquals("Score: 0\n\nBest: 0", awaitScore(classic, false));
	}

	@Test
	public void classicShowsTheScoreWhenTimeRunsOutAfterAWrongAnswer() throws Exception {
		ClassicActivity classic = start(R.id.button3, ClassicActivity.class);
		option(classic, false).performClick();

		// A single wrong answer does not end Classic, so the clock is spent, and -25 stays below
		// the best of 0.
		assertEquals("Score: -25\n\nBest: 0", awaitScore(classic, true));
	}

	private static void assertTextGrowsByPixels(Activity game) {
		// A plain TextView in the same activity gives the default text size to measure growth
		// from.
		float base = new TextView(game).getTextSize();
		assertEquals(base + 5, ((TextView) game.findViewById(R.id.timeValue)).getTextSize(), 0.01f);
		assertEquals(base + 8, ((TextView) game.findViewById(R.id.questionText)).getTextSize(),
				0.01f);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void onADenseScreenTheTimeAndQuestionGrowByFiveAndEightPixels() {
		assertTextGrowsByPixels(start(R.id.button1, ArcadeActivity.class));
		// start() replaces game, so each screen is torn down here before the next one opens, and
		// the last is left to @After.
		stopTimer();
		assertTextGrowsByPixels(start(R.id.button2, AspireActivity.class));
		stopTimer();
		assertTextGrowsByPixels(start(R.id.button3, ClassicActivity.class));
	}

	@Test
	public void backFromAGameShowsTheLoadedAdAndAsksForTheNext() {
		ClassicActivity classic = start(R.id.button3, ClassicActivity.class);
		// Start idled the main looper, which ran the onAdLoaded that the interstitial's load posts
		// there.
		assertTrue(GValues.isAdLoaded);

		classic.onBackPressed();
		assertFalse(GValues.isAdLoaded);
		assertTrue(classic.isFinishing());

		idle();
		// Back also asks for the next ad, whose report arrives only once the looper runs.
		assertTrue(GValues.isAdLoaded);
	}
}
