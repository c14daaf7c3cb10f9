/*
 * Tests GValues, the game state shared through static calls, by its public methods. The tests
 * cover scores for each mode and level, the bests those scores raise, questions loaded from the
 * raw database files, the fallback for a bad level, and saving and loading. The @Before step
 * builds the menu, so every test begins from the state a new game starts with.
 */
package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GValuesTest {

	/** The whole text of a question file. */
	static String raw(int id) throws Exception {
		try (InputStream in = GValues.getContext().getResources().openRawResource(id)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The question text that a file holds under the given number. */
	private static String question(int id, int number) throws Exception {
		// The lazy group stops at the first closing tag, so only that numbered question's text is
		// captured, and a failed find means the file has no such number.
		Matcher m = Pattern.compile("<question number=\"" + number
				+ "\"><textstring>(.*?)</textstring>").matcher(raw(id));
		assertTrue(m.find());
		return m.group(1);
	}

	@Before
	public void startApp() {
		// The menu initializes GValues: fresh counters, bests and level from storage.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void scoresDependOnLevelAndModeAndRaiseOnlyTheirBests() {
		GValues.setPlayingMode(GValues.MODE.CLASSIC);
		GValues.setDifficultyLevel(1);
		GValues.incWrongAnswers();
		GValues.incWrongAnswers();
		// Two wrong answers at level 1 give -50, so each costs 25, and a negative score leaves the
		// best at 0.
		assertEquals(-50, GValues.getScore());
		assertEquals(0, GValues.getBestScore());

		for (int i = 0; i < 10; i++)
			GValues.incRightAnswers();
		// Ten right answers bring the score to 700, so each right answer is worth 75 here: 10 × 75
		// − 50.
		assertEquals(700, GValues.getScore());
		GValues.setDifficultyLevel(3);
		// At level 3 the same counters score 1170, and only classic_hard takes it, while
		// classic_easy keeps the 700 raised at level 1.
		assertEquals(1170, GValues.getScore());
		assertEquals(700, GValues.classic_easy);
		assertEquals(1170, GValues.classic_hard);
		assertEquals(1170, GValues.getBestScore());

		GValues.setPlayingMode(GValues.MODE.ARCADE);
		// Under Arcade at level 3 the same counters give 958, which goes into its single best,
		// arcade_max.
		assertEquals(958, GValues.getScore());
		assertEquals(958, GValues.arcade_max);

		GValues.setPlayingMode(GValues.MODE.ASPIRE);
		GValues.setDifficultyLevel(2);
		// Aspire at level 2 also gives 958 and raises only aspire_medium, while the overall best
		// stays the highest slot, 1170.
		assertEquals(958, GValues.getScore());
		assertEquals(958, GValues.aspire_medium);
		assertEquals(0, GValues.aspire_easy);
		assertEquals(1170, GValues.getOverallBestScore());
	}

	@Test
	public void questionNumbersComeFromAboveFromAndAreNotRepeatedWithinThirty() throws Exception {
		// Overall numbers 1 to 30 are questions 2 to 31 of the first file.
		List<String> expected = new ArrayList<>();
		for (int n = 2; n <= 31; n++)
			expected.add(question(R.raw.database01, n));

		List<String> shown = new ArrayList<>();
		for (int i = 0; i < 30; i++) {
			GValues.loadNextQuestion(0, 30);
			shown.add(GValues.getCurrentQuestionString());
		}
		// Every one of the thirty expected questions appeared within thirty calls.
		assertTrue(shown.containsAll(expected));

		// All of 1 to 30 are among the last 30, so the search wraps to "from": 0, which falls
		// through to the last file. Then the oldest number leaves the ring and comes again.
		GValues.loadNextQuestion(0, 30);
		assertEquals(question(R.raw.database15, 1), GValues.getCurrentQuestionString());
		GValues.loadNextQuestion(0, 30);
		assertEquals(shown.get(0), GValues.getCurrentQuestionString());
	}

	@Test
	public void anOverallNumberOpensItsFileAndQuestion() throws Exception {
		GValues.loadNextQuestion(72, 73);
		assertEquals(question(R.raw.database02, 24), GValues.getCurrentQuestionString());
		assertTrue(raw(R.raw.database02).contains("<question number=\"24\"><textstring>"
				+ GValues.getCurrentQuestionString() + "</textstring><ans>"
				+ GValues.getCurrentQuestionAnswer() + "</ans>"));
		assertTrue(Arrays.asList(GValues.getOptions()).contains(GValues.getCurrentQuestionAnswer()));
	}

	@Test
	public void aLevelOutOfRangeFallsBackToEasy() {
		GValues.setDifficultyLevel(3);
		// Level 3 is set first so the fallback from 0 is seen to move the level away from it.
		GValues.setDifficultyLevel(0);
		assertEquals(1, GValues.getDifficultyLevel());
		assertEquals(15, GValues.getTimepieceMaxValue());
		// The clock starts at 15.4, a little above level 1's maximum of 15.
		assertEquals(15.4f, GValues.getTimepieceValue(), 0f);
	}

	@Test
	public void savedBestsAndLevelAreLoadedAgain() {
		GValues.setPlayingMode(GValues.MODE.ASPIRE);
		GValues.setDifficultyLevel(3);
		GValues.incRightAnswers();
		// The result is unused, because the 120 asserted below relies on this call raising
		// aspire_hard before saveData.
		GValues.getScore();
		GValues.saveData();

		GValues.setDifficultyLevel(1);
		// Clearing the in-memory level and best leaves loadData as the only way the asserted
		// values can come back.
		GValues.aspire_hard = 0;
		GValues.loadData();
		assertEquals(3, GValues.getDifficultyLevel());
		// Loading level 3 also restores its timer maximum of 7.
		assertEquals(7, GValues.getTimepieceMaxValue());
		assertEquals(120, GValues.aspire_hard);
		assertEquals(120, GValues.getOverallBestScore());
	}
}
