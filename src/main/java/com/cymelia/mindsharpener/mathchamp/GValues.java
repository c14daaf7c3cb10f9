/*
 * Holds the game's shared static state: countdown timer, current question and options, answer
 * counts, best scores and ad objects. initialize clears the round counters, starts the banner and
 * interstitial ad loads, and ends with loadData, which restores saved scores and difficulty;
 * context must be set by initialize before loadNextQuestion, saveData or loadData run.
 * loadNextQuestion takes an unrepeated number from generateNextQuestionNumber, opens one of
 * fifteen raw XML resources chosen by 50-number blocks, copies the matching question into
 * currentQuestionString and options, then rotates the options. getScore turns the right and wrong
 * counts into a score and raises the best values that saveData writes to default shared
 * preferences.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GValues {

	private static Context context;

	private static XmlPullParserFactory xmlFactory;
	private static XmlPullParser parser;

	private static InputStream file;

	/**
	 * timepieceValue is the seconds left on the current question; timepieceMAX_VALUE is the reset
	 * value for ASPIRE and CLASSIC, set by setDifficultyLevel, while ARCADE resets to the fixed
	 * 120.5; totalTimeElapsed only grows until initialize clears it.
	 */
	private static float timepieceValue = 10.5f, timepieceMAX_VALUE = 10.5f, timepieceMAX_VALUE_for_ARCADE = 120.5f, totalTimeElapsed = 0.0f;

	/**
	 * volatile, so a change made on one thread is seen by another thread calling isRunning.
	 */
	private static volatile boolean running = false;

	/**
	 * The best*Score values are per mode across all difficulties; the public fields below are
	 * highs per mode and difficulty, with ARCADE having a single value; all are persisted by
	 * saveData.
	 */
	private static int bestArcadeScore, bestClassicScore, bestAspireScore;
	public static int arcade_max, classic_easy, classic_medium, classic_hard,
			aspire_easy, aspire_medium, aspire_hard;

	private static int rightAnswers, wrongAnswers, difficultyLevel = 1;

	/**
	 * questionsShown is a ring of the last 30 question numbers used to avoid repeats;
	 * generatedQuestions is the next slot to overwrite, kept in 0..29.
	 */
	private static int questionsShown[] = new int[30],
			currentQuestionNumber = 0, generatedQuestions = 0;

	private static String currentQuestionString = "", currentQuestionAnswer = "";

	/**
	 * Right after parsing, options[0] holds the correct answer; the rotation in loadNextQuestion
	 * then moves it.
	 */
	private static String options[] = new String[4];

	private static Random rand = new Random();

	enum MODE {
		NONE, ARCADE, ASPIRE, CLASSIC
	}

	public static MODE playingMode;

	public static void initialize(Activity activity, Context cntxt) {
		context = cntxt;

		running = false;

		playingMode = MODE.NONE;

		// Clearing the history lets a new session draw questions shown in an earlier one.
		currentQuestionNumber = 0;
		generatedQuestions = 0;
		questionsShown = new int[30];

		rightAnswers = 0;
		wrongAnswers = 0;

		totalTimeElapsed = 0.0f;

		// INITIALIZE AMAZON APP_KEY
		AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
		// INITIALIZE ADLAYOUT AND LOAD AD
		adView = (AdLayout) activity.findViewById(R.id.adview);
		// The activity's current layout must contain R.id.adview for the banner to be found before
		// loadAd is called.
		AdTargetingOptions adOptions = new AdTargetingOptions();
		adView.loadAd(adOptions);
		adView.setTimeout(20000);

		// INITIALIZE INTERSTITIAL AD AND LOAD IT IN BACKGROUND
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setListener(new AdListener() {
				// AMAZON ADLISTENER METHOD
				@Override
				public void onAdCollapsed(Ad ad) {
				}

				// AMAZON ADLISTENER METHOD
				@Override
				public void onAdDismissed(Ad ad) {
				}

				// AMAZON ADLISTENER METHOD
				@Override
				public void onAdExpanded(Ad ad) {
				}

				// AMAZON ADLISTENER METHOD
				@Override
				public void onAdFailedToLoad(Ad ad, AdError error) {
				}

				// AMAZON ADLISTENER METHOD
				@Override
				public void onAdLoaded(Ad ad, AdProperties prop) {
					isAdLoaded = true;
				}
			});
			// TRY TO LOAD AD
			interstitialAd.loadAd();
		}

		// Runs last so the saved level goes through setDifficultyLevel, which also resets
		// timepieceValue.
		loadData();
	}

	public static void loadNextQuestion(int from, int to)
			throws IOException, Exception {
		// Numbers 1..50 open database01, 51..100 database02 and so on up to 651..700; every other
		// value, above 700 or below 1, falls to database15.
		currentQuestionNumber = generateNextQuestionNumber(from, to);

		if (currentQuestionNumber >= 1 && currentQuestionNumber <= 50)
			file = context.getResources().openRawResource(R.raw.database01);
		else if (currentQuestionNumber >= 51 && currentQuestionNumber <= 100)
			file = context.getResources().openRawResource(R.raw.database02);
		else if (currentQuestionNumber >= 101 && currentQuestionNumber <= 150)
			file = context.getResources().openRawResource(R.raw.database03);
		else if (currentQuestionNumber >= 151 && currentQuestionNumber <= 200)
			file = context.getResources().openRawResource(R.raw.database04);
		else if (currentQuestionNumber >= 201 && currentQuestionNumber <= 250)
			file = context.getResources().openRawResource(R.raw.database05);
		else if (currentQuestionNumber >= 251 && currentQuestionNumber <= 300)
			file = context.getResources().openRawResource(R.raw.database06);
		else if (currentQuestionNumber >= 301 && currentQuestionNumber <= 350)
			file = context.getResources().openRawResource(R.raw.database07);
		else if (currentQuestionNumber >= 351 && currentQuestionNumber <= 400)
			file = context.getResources().openRawResource(R.raw.database08);
		else if (currentQuestionNumber >= 401 && currentQuestionNumber <= 450)
			file = context.getResources().openRawResource(R.raw.database09);
		else if (currentQuestionNumber >= 451 && currentQuestionNumber <= 500)
			file = context.getResources().openRawResource(R.raw.database10);
		else if (currentQuestionNumber >= 501 && currentQuestionNumber <= 550)
			file = context.getResources().openRawResource(R.raw.database11);
		else if (currentQuestionNumber >= 551 && currentQuestionNumber <= 600)
			file = context.getResources().openRawResource(R.raw.database12);
		else if (currentQuestionNumber >= 601 && currentQuestionNumber <= 650)
			file = context.getResources().openRawResource(R.raw.database13);
		else if (currentQuestionNumber >= 651 && currentQuestionNumber <= 700)
			file = context.getResources().openRawResource(R.raw.database14);
		else
			file = context.getResources().openRawResource(R.raw.database15);

		// Maps the number into 1..50 to match within the chosen file: 123 gives 123 % 50 = 23,
		// plus 1 = 24; 150 gives 1.
		currentQuestionNumber = currentQuestionNumber % 50 + 1;

		xmlFactory = XmlPullParserFactory.newInstance();
		parser = xmlFactory.newPullParser();
		parser.setInput(file, null);

		if (parser != null) {
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("question")) {
						// The first attribute of each question element is parsed as an integer; a
						// non-numeric value throws NumberFormatException, which leaves this
						// method.
						String number = parser.getAttributeValue(0);
						if (Integer.parseInt(number) == currentQuestionNumber) {
							// We want to stay in this while loop until we read
							// all question
							// attributes
							while (event != XmlPullParser.END_DOCUMENT) {
								if (event == XmlPullParser.START_TAG) {
									name = parser.getName();
									if (name.equals("textstring")) {
										currentQuestionString = parser
												.nextText();
									} else if (name.equals("ans")) {
										options[0] = parser.nextText();
									} else if (name.equals("opt1")) {
										options[1] = parser.nextText();
									} else if (name.equals("opt2")) {
										options[2] = parser.nextText();
									} else if (name.equals("opt3")) {
										options[3] = parser.nextText();
									}
								} else if (event == XmlPullParser.END_TAG
										&& parser.getName().equals("question"))
									// break out of this loop cos we are done
									// collecting data
									break;

								event = parser.next();
							}
						}
					}
					break;

				default:
					break;
				}
				event = parser.next();
			}
		} else
			currentQuestionString = context
					.getString(R.string.database_corrupt);

		// The answer is the first choice in options[]
		currentQuestionAnswer = options[0];
		
		file.close();

		// shuffle options
		for (int num = rand.nextInt(5); num > 0; num--) {
			String temp = options[0];
			options[0] = options[1];
			options[1] = options[2];
			options[2] = options[3];
			options[3] = temp;
		}
	}

	/**
	 * The first candidate is uniform in from+1..to, so to must exceed from or nextInt throws; a
	 * candidate found in the history is bumped by one and rechecked against all 30 slots, wrapping
	 * to from once it passes to. With from 0 and to 50, drawing 7 when 7 and 8 are in the history
	 * returns 9. The loop only finishes if some number in the range is absent from questionsShown.
	 */
	private static int generateNextQuestionNumber(int from, int to) {
		boolean newQuestion = false;
		int questionNumber = rand.nextInt(to - from) + 1 + from;

		while (!newQuestion) {
			if (questionNumber > to)
				questionNumber = from;

			for (int i = 0; i < 30; i++) {
				if (questionNumber == questionsShown[i]) {
					questionNumber++;
					break;
				} else if (i == 29) {
					newQuestion = true;
					break;
				}
			}
		}

		// store new unique random question number in questionsShown[] array
		questionsShown[generatedQuestions] = questionNumber;
		// increment generated questions
		generatedQuestions++;

		// Wrapping the write index makes each new number overwrite the oldest entry.
		if (generatedQuestions == 30)
			generatedQuestions = 0;

		return questionNumber;
	}

	/**
	 * The countdown clamps at zero, but totalTimeElapsed still adds the full elapsed time.
	 */
	public static void updateTime(float elapsedTime) {
		timepieceValue -= elapsedTime;
		totalTimeElapsed += elapsedTime;

		if (timepieceValue < 0)
			timepieceValue = 0.0f;
	}

	/**
	 * In NONE mode the timer keeps its current value.
	 */
	public static void resetTime() {
		if (playingMode == MODE.ARCADE)
			timepieceValue = timepieceMAX_VALUE_for_ARCADE;

		if (playingMode == MODE.ASPIRE || playingMode == MODE.CLASSIC)
			timepieceValue = timepieceMAX_VALUE;
	}

	public static void expireTime() {
		timepieceValue = 0.0f;
	}

	public static float getTotalTimeElapsed() {
		return totalTimeElapsed;
	}

	public static float getTimepieceValue() {
		return timepieceValue;
	}

	public static String getCurrentQuestionString() {
		return currentQuestionString;
	}

	public static String getCurrentQuestionAnswer() {
		return currentQuestionAnswer;
	}

	public static String[] getOptions() {
		return options;
	}

	public static Context getContext() {
		return context;
	}

	public static boolean isRunning() {
		return running;
	}

	public static void enableRunning() {
		running = true;
	}

	public static void disableRunning() {
		running = false;
	}

	/**
	 * Out-of-range levels fall back to easy; each case sets both the live countdown and its reset
	 * value: 15.4, 10.4 or 7.4 seconds.
	 */
	public static void setDifficultyLevel(int difficultyLevel) {
		if (difficultyLevel < 1 || difficultyLevel > 3) {
			GValues.difficultyLevel = 1;
			timepieceValue = 15.4f;
			timepieceMAX_VALUE = 15.4f;
		} else {
			GValues.difficultyLevel = difficultyLevel;

			switch (GValues.difficultyLevel) {
			case 1:
				timepieceValue = 15.4f;
				timepieceMAX_VALUE = 15.4f;
				break;
			case 2:
				timepieceValue = 10.4f;
				timepieceMAX_VALUE = 10.4f;
				break;
			case 3:
				timepieceValue = 7.4f;
				timepieceMAX_VALUE = 7.4f;
				break;
			}
		}
	}

	/**
	 * The cast truncates, so 15.4 is reported as 15.
	 */
	public static int getTimepieceMaxValue() {
		return (int) timepieceMAX_VALUE;
	}

	public static int getDifficultyLevel() {
		return difficultyLevel;
	}

	public static void setPlayingMode(MODE m) {
		playingMode = m;
	}

	/**
	 * Besides returning the score, raises the best values for the current mode and difficulty.
	 * Points per right and wrong answer are 75 and -25 on easy, 100 and -21 on medium, 120 and -15
	 * on hard, while ARCADE always uses 100 and -21; for example, CLASSIC hard with 5 right and 2
	 * wrong gives 600 - 30 = 570. Scores can be negative, but a best only changes when exceeded.
	 */
	public static int getScore() {
		int score = rightAnswers * 100 - wrongAnswers * 21;

		switch (difficultyLevel) {
		case 1: // EASY
			score = rightAnswers * 75 - wrongAnswers * 25;

			switch (playingMode) {
			case NONE:
				break;
			case ARCADE:
				score = rightAnswers * 100 - wrongAnswers * 21;
				if (score > bestArcadeScore)
					bestArcadeScore = score;

				if (score > arcade_max)
					arcade_max = score;
				break;
			case ASPIRE:
				if (score > bestAspireScore)
					bestAspireScore = score;

				if (score > aspire_easy)
					aspire_easy = score;
				break;
			case CLASSIC:
				if (score > bestClassicScore)
					bestClassicScore = score;

				if (score > classic_easy)
					classic_easy = score;
				break;
			}
			break;

		case 2: // MEDIUM
			score = rightAnswers * 100 - wrongAnswers * 21;

			switch (playingMode) {
			case NONE:
				break;
			case ARCADE:
				score = rightAnswers * 100 - wrongAnswers * 21;
				if (score > bestArcadeScore)
					bestArcadeScore = score;

				if (score > arcade_max)
					arcade_max = score;
				break;
			case ASPIRE:
				if (score > bestAspireScore)
					bestAspireScore = score;

				if (score > aspire_medium)
					aspire_medium = score;
				break;
			case CLASSIC:
				if (score > bestClassicScore)
					bestClassicScore = score;

				if (score > classic_medium)
					classic_medium = score;
				break;
			}
			break;

		case 3: // HARD
			score = rightAnswers * 120 - wrongAnswers * 15;

			switch (playingMode) {
			case NONE:
				break;
			case ARCADE:
				score = rightAnswers * 100 - wrongAnswers * 21;
				if (score > bestArcadeScore)
					bestArcadeScore = score;

				if (score > arcade_max)
					arcade_max = score;
				break;
			case ASPIRE:
				if (score > bestAspireScore)
					bestAspireScore = score;

				if (score > aspire_hard)
					aspire_hard = score;
				break;
			case CLASSIC:
				if (score > bestClassicScore)
					bestClassicScore = score;

				if (score > classic_hard)
					classic_hard = score;
				break;
			}
			break;
		}

		return score;
	}

	/**
	 * Returns the stored best for the current mode, or 0 in NONE.
	 */
	public static int getBestScore() {
		int score;

		switch (playingMode) {
		case ARCADE:
			score = bestArcadeScore;
			break;
		case CLASSIC:
			score = bestClassicScore;
			break;
		case ASPIRE:
			score = bestAspireScore;
			break;

		case NONE:
		default:
			score = 0;
			break;
		}

		return score;
	}

	/**
	 * Returns the largest of the three per-mode bests.
	 */
	public static int getOverallBestScore() {
		int score = bestArcadeScore;

		if (score < bestClassicScore)
			score = bestClassicScore;

		if (score < bestAspireScore)
			score = bestAspireScore;

		return score;
	}

	public static int getRightAnswers() {
		return rightAnswers;
	}

	public static void incRightAnswers() {
		rightAnswers++;
	}

	public static int getWrongAnswers() {
		return wrongAnswers;
	}

	public static void incWrongAnswers() {
		wrongAnswers++;
	}

	/**
	 * The key strings must match those read in loadData; commit writes synchronously.
	 */
	public static void saveData() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("UBUG_MIND_MATH_CHAMP_BEST_ARCADE_SCORE",
				bestArcadeScore);
		editor.putInt("UBUG_MIND_MATH_CHAMP_BEST_ASPIRE_SCORE",
				bestAspireScore);
		editor.putInt("UBUG_MIND_MATH_CHAMP_BEST_CLASSIC_SCORE",
				bestClassicScore);
		editor.putInt("UBUG_MIND_MATH_CHAMP_DIFFICULTY_LEVEL",
				GValues.difficultyLevel);

		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_EASY", aspire_easy);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_MEDIUM", aspire_medium);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_HARD", aspire_hard);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_ARCADE", arcade_max);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_EASY", classic_easy);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_MEDIUM", classic_medium);
		editor.putInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_HARD", classic_hard);

		editor.commit();
	}

	/**
	 * Missing keys default to 0 for scores and to level 1.
	 */
	public static void loadData() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);

		bestArcadeScore = pref.getInt("UBUG_MIND_MATH_CHAMP_BEST_ARCADE_SCORE",
				0);
		bestAspireScore = pref.getInt("UBUG_MIND_MATH_CHAMP_BEST_ASPIRE_SCORE",
				0);
		bestClassicScore = pref.getInt(
				"UBUG_MIND_MATH_CHAMP_BEST_CLASSIC_SCORE", 0);
		int level = pref.getInt("UBUG_MIND_MATH_CHAMP_DIFFICULTY_LEVEL", 1);

		aspire_easy = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_EASY", 0);
		aspire_medium = pref
				.getInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_MEDIUM", 0);
		aspire_hard = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_ASPIRE_HARD", 0);
		arcade_max = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_ARCADE", 0);
		classic_easy = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_EASY", 0);
		classic_medium = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_MEDIUM",
				0);
		classic_hard = pref.getInt("UBUG_MIND_MATH_CHAMP_MAX_CLASSIC_HARD", 0);

		setDifficultyLevel(level);
	}

	/**
	 * Shared public ad state; isAdLoaded is set only by the interstitial listener and is not
	 * cleared here.
	 */
	public static AdLayout adView = null; // amazon ad
	public static InterstitialAd interstitialAd = null;
	public static boolean isAdLoaded = false;
}
