/*
 * Runs a timed multiple-choice quiz in ASPIRE mode. All game state lives in the static GValues.
 * onCreate builds the screen and, unless a game is already running, shows a start dialog that
 * loads the first question. onClick checks the pressed option: a right answer resets the clock and
 * loads the next question, and a wrong one expires the clock. onResume starts a timer thread that
 * feeds elapsed time to GValues and posts UI work choosing the question range and showing the
 * score at zero. onPause stops and joins that thread.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdTargetingOptions;

import java.io.IOException;

/**
 * Implements OnClickListener so that all four option buttons send their taps to onClick.
 */
public class AspireActivity extends Activity implements View.OnClickListener {

	/**
	 * One animator is shared by the right and wrong feedback; it is retargeted to the question
	 * text before each start.
	 */
	Animator anim;

	/**
	 * Created in each onResume and joined in onPause, so at most one timer thread runs per visible
	 * activity.
	 */
	Thread thread;
	/**
	 * Volatile because it is written on the UI thread (onResume, onPause, end of round) and read
	 * by the timer loop.
	 */
	volatile boolean running = false;
	/**
	 * Cached in onCreate, which runs before onResume starts the thread that writes to it.
	 */
	TextView timePiece=null;

	/**
	 * Range passed to loadNextQuestion; it starts at 1–50 to match the dialog's first load and is
	 * rewritten by the timer posts as elapsed time grows.
	 */
	int minQuestionNumber=1;
	int maxQuestionNumber=50;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//xml-android's way of providing the encoding of your gui
		setContentView(R.layout.activity_speed_math);

		//set GMode
		setTitle(R.string.aspire_string);
		// Marks the shared game state as ASPIRE before the dialog or any question is set up.
		GValues.setPlayingMode(GValues.MODE.ASPIRE);

		// Add Adview_
		AdLayout adView = (AdLayout) findViewById(R.id.adview);

		AdTargetingOptions adOptions = new AdTargetingOptions();

		adView.loadAd(adOptions);
		adView.setTimeout(10000);
		// Add Adview_

		//UX-aesthetics
		anim = AnimatorInflater.loadAnimator(getApplicationContext(),
				R.animator.answer_valid);
		
		/*
		 * anim.addListener();
		 * 
		 * Adds a listener to the set of listeners that are sent events through
		 * the life of an animation, such as start, repeat, and end.
		 */
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				((TextView) findViewById(R.id.questionText))
						.setBackgroundResource(R.drawable.blank);
				// The next question is put back only while no wrong answer has been counted;
				// otherwise the question area stays blank.
				if (GValues.getWrongAnswers() <= 0) {
					((TextView) findViewById(R.id.questionText))
							.setText(GValues.getCurrentQuestionString());
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		AlertDialog.Builder dialogue = new AlertDialog.Builder(this);

		// Message for new Users explaining the Program and how to play
		dialogue.setTitle(R.string.message_title_ASPIRE);
		// The body embeds the timepiece maximum between two string resources.
		dialogue.setMessage(getString(R.string.message_body_ASPIRE1)
				+ GValues.getTimepieceMaxValue()
				+ getString(R.string.message_body_ASPIRE2));

		dialogue.setPositiveButton(R.string.start_button_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Running is enabled here, so the timer thread's loop only starts counting
						// once Start is pressed.
						GValues.enableRunning();

						try {
							// Loads the first question and goes on to set all the textbox values
							GValues.loadNextQuestion(1, 50);
							((TextView) findViewById(R.id.timeValue))
									.setText("" + (int) GValues
											.getTimepieceValue());
							((TextView) findViewById(R.id.questionText))
									.setText(GValues.getCurrentQuestionString());
							((Button) findViewById(R.id.opt1))
									.setText(GValues.getOptions()[0]);
							((Button) findViewById(R.id.opt2))
									.setText(GValues.getOptions()[1]);
							((Button) findViewById(R.id.opt3))
									.setText(GValues.getOptions()[2]);
							((Button) findViewById(R.id.opt4))
									.setText(GValues.getOptions()[3]);
							// Restarts the clock after the first question is shown, so time spent
							// on loading it is not counted.
							GValues.resetTime();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						dialog.cancel();
					}
				});

		// Without a cancel option the player must press Start, and the dialog is skipped if
		// GValues already reports a running game, as after recreation mid-game.
		dialogue.setCancelable(false);
		if (!GValues.isRunning())
			dialogue.create().show();

		// The timer shows "--" until the first tick replaces it.
		timePiece = ((TextView) findViewById(R.id.timeValue));
		((TextView) findViewById(R.id.timeValue)).setText("--");
		((TextView) findViewById(R.id.questionText))
				.setText(GValues.getCurrentQuestionString());
		((Button) findViewById(R.id.opt1)).setText(GValues.getOptions()[0]);
		((Button) findViewById(R.id.opt2)).setText(GValues.getOptions()[1]);
		((Button) findViewById(R.id.opt3)).setText(GValues.getOptions()[2]);
		((Button) findViewById(R.id.opt4)).setText(GValues.getOptions()[3]);
		((TextView) findViewById(R.id.rightAnswers)).setText("" + GValues.getRightAnswers());
		((TextView) findViewById(R.id.wrongAnswers)).setText(" ");

		((Button) findViewById(R.id.opt1)).setEnabled(true);
		((Button) findViewById(R.id.opt2)).setEnabled(true);
		((Button) findViewById(R.id.opt3)).setEnabled(true);
		((Button) findViewById(R.id.opt4)).setEnabled(true);
		((Button) findViewById(R.id.opt1)).setOnClickListener(this);
		((Button) findViewById(R.id.opt2)).setOnClickListener(this);
		((Button) findViewById(R.id.opt3)).setOnClickListener(this);
		((Button) findViewById(R.id.opt4)).setOnClickListener(this);

		// Enhancing & Styling UI_Elements through fonts and size
		((TextView) findViewById(R.id.timeValue)).setTypeface(Typeface
				.createFromAsset(getAssets(),
						"fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.timeValue))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.timeValue))
						.getTextSize() + 5);
		((TextView) findViewById(R.id.questionText)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));
		((TextView) findViewById(R.id.questionText))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.questionText))
						.getTextSize() + 8);
		((TextView) findViewById(R.id.wrongAnswers)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));
		((TextView) findViewById(R.id.rightAnswers)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));
		// Enhancing & Styling UI_Elements through fonts and size

	}

	// END of onCreate

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case (R.id.opt1):
		case (R.id.opt2):
		case (R.id.opt3):
		case (R.id.opt4): {
			// Compares the pressed button's text with the current answer.
			if (((Button) v).getText() == GValues.getCurrentQuestionAnswer()) {
				GValues.incRightAnswers();
				((TextView) findViewById(R.id.questionText)).setAlpha(0.0f);
				((TextView) findViewById(R.id.questionText))
						.setBackgroundResource(R.drawable.right);
				((TextView) findViewById(R.id.questionText)).setText(" ");
				anim.setTarget(((TextView) findViewById(R.id.questionText)));
				anim.start();

				// The clock is reset before the next question loads, using the range the timer
				// last chose.
				GValues.resetTime();
				try {
					GValues.loadNextQuestion(minQuestionNumber, maxQuestionNumber);

				} catch (IOException e) {
					e.printStackTrace();
				}

				catch (Exception e) {
					e.printStackTrace();
				}
				((TextView) findViewById(R.id.rightAnswers)).setText(""
						+ GValues.getRightAnswers());

				((Button) findViewById(R.id.opt1)).setText(GValues
						.getOptions()[0]);
				((Button) findViewById(R.id.opt2)).setText(GValues
						.getOptions()[1]);
				((Button) findViewById(R.id.opt3)).setText(GValues
						.getOptions()[2]);
				((Button) findViewById(R.id.opt4)).setText(GValues
						.getOptions()[3]);
			} else {
				// Counts the miss and expires the clock; no next question is loaded on this path.
				GValues.incWrongAnswers();
				GValues.expireTime();
				((TextView) findViewById(R.id.questionText)).setAlpha(0.0f);
				((TextView) findViewById(R.id.questionText))
						.setBackgroundResource(R.drawable.wrong);
				((TextView) findViewById(R.id.questionText)).setText(" ");
				anim.setTarget(((TextView) findViewById(R.id.questionText)));
				anim.start();

			}
			break;
		}

		default: {
		}
		}

	}

	/*
	 * > Stops and joins the timer thread
	 * > If activity is finishing then stops the game
	 */
	@Override
	protected void onPause() {
		// Clearing the flag first lets the loop exit. The join is retried after interruption until
		// the thread has ended, so it never overlaps the thread the next onResume creates.
		running = false;
		while (true) {
			try {
				thread.join();
				break;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The game is stopped only when leaving for good; any other pause keeps GValues running.
		if (isFinishing())
			GValues.disableRunning();
		super.onPause();
	}

	@Override
	protected void onResume() {
		running = true;
		// A new Thread is built each time because a finished Thread cannot be started again.
		thread = new Thread(new Runnable() {
		
			float deltaTime;
			long startTime = System.nanoTime();

			@Override
			public void run() {
				while (running) {
					if (GValues.isRunning()) {
						
						// Converts nanoseconds to seconds; a 250 ms sleep gives a delta of about
						// 0.25.
						deltaTime = (System.nanoTime() - startTime)/1E9f;
						GValues.updateTime(deltaTime);
						startTime = System.nanoTime();
						// View changes are posted to the UI thread because the views may only be
						// touched there.
						AspireActivity.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// Question range depends on the total time elapsed
								if (GValues.getTotalTimeElapsed() <= 15.f) {

									// Tiers are tested in order, so each bound is an upper limit.
									// At 40 s the first two fail and the third gives 200–300. Past
									// 110 s the range is 1–750.
									minQuestionNumber = 1;
									maxQuestionNumber = 50;
									
								}

								else if (GValues.getTotalTimeElapsed() <= 30.f) {

									minQuestionNumber = 30;
									maxQuestionNumber = 100;

								} else if (GValues.getTotalTimeElapsed() <= 50.f) {

									minQuestionNumber = 200;
									maxQuestionNumber = 300;

								} else if (GValues.getTotalTimeElapsed() <= 70.f) {

									minQuestionNumber = 300;
									maxQuestionNumber = 400;

								}

									else if (GValues.getTotalTimeElapsed() <= 90.f) {

									minQuestionNumber = 250;
									maxQuestionNumber = 450;

								}

								else if (GValues.getTotalTimeElapsed() <= 100.f) {

									minQuestionNumber = 50;
									maxQuestionNumber = 200;

								}

								else if (GValues.getTotalTimeElapsed() <= 110.f) {

									minQuestionNumber = 1;
									maxQuestionNumber = 300;

								}

								else {

									minQuestionNumber = 1;
									maxQuestionNumber = 750;

								}
								
								// UX-stuff
								if (GValues.getTimepieceValue() == 0) {
									((Button) findViewById(R.id.opt1))
											.setEnabled(false);
									((Button) findViewById(R.id.opt2))
											.setEnabled(false);
									((Button) findViewById(R.id.opt3))
											.setEnabled(false);
									((Button) findViewById(R.id.opt4))
											.setEnabled(false);
									((TextView) findViewById(R.id.questionText))
											.setTypeface(Typeface
													.createFromAsset(
															getAssets(),
															"fonts/AunchantedThinOblique.ttf"));
									((TextView) findViewById(R.id.questionText))
											.setText(""
													+ getText(R.string.score)
													+ GValues.getScore() + "\n\n"
													+ getText(R.string.best)
													+ GValues.getBestScore());
									((Button) findViewById(R.id.opt1))
											.setText(" ");
									((Button) findViewById(R.id.opt2))
											.setText(" ");
									((Button) findViewById(R.id.opt3))
											.setText(" ");
									((Button) findViewById(R.id.opt4))
											.setText(" ");
									// At zero the options are cleared and disabled, and the score
									// and best score replace the question.
									timePiece.setText("--");
									timePiece.setEnabled(false);
									// Clearing the flag inside the post ends the timer loop after
									// its current sleep; saveData then stores the results.
									running = false;
									GValues.saveData();
								} else {
									// Shows the remaining time cut to a whole number, e.g. 7.8
									// shows as 7.
									timePiece.setText(""
											+ (int) GValues.getTimepieceValue());
								}
							}
						});
						try {
							// Limits ticks to about four per second.
							Thread.sleep(250);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		thread.start();

		super.onResume();
	}

	@Override
	public void onBackPressed() {

		// The interstitial is shown only when it is flagged as loaded, and a new one is requested
		// at once. Clearing the flag stops a second back press from showing the same ad.
		if (GValues.isAdLoaded) {
			GValues.interstitialAd.showAd();
			GValues.interstitialAd.loadAd();
			GValues.isAdLoaded = false;
		}
		super.onBackPressed();
	}

}
