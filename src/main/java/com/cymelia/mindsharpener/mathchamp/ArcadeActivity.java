/*
 * Runs the timed arcade quiz screen. A start dialog begins a round, four option buttons take
 * answers, and a background thread counts the clock down and ends the round. Round state lives in
 * GValues: the question, options, answer, counts, clock and scores. This activity reads that state
 * into views and reports answers and elapsed time back to it. The timer thread is created in
 * onResume and joined in onPause, and it posts every view change to the UI thread, where the
 * question number range also shifts as total elapsed time grows. When the clock reads zero the
 * buttons are disabled, the score and best score replace the question, and data is saved.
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

public class ArcadeActivity extends Activity implements
		View.OnClickListener {

	/**
	 * One animator, loaded once, is retargeted at the question text for every answer; its end
	 * listener restores the blank background and the question.
	 */
	Animator anim;
	/**
	 * Written on the UI thread and read by the timer loop, hence volatile; false makes the loop
	 * exit at its next check.
	 */
	volatile boolean running = false;
	/**
	 * Replaced on each onResume and joined in onPause, so the old loop has ended before a new one
	 * starts.
	 */
	Thread thread;
	/**
	 * Range passed to loadNextQuestion after each answer; the timer's UI callback rewrites both
	 * bounds on every tick from total elapsed time.
	 */
	int minQuestionNumber = 1;
	int maxQuestionNumber = 50;
	/**
	 * Same view as R.id.timeValue, cached so the timer callback can update it without a lookup.
	 */
	TextView timePiece = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_math);
		setTitle(R.string.arcade_string);

		// Shared GValues state is switched to arcade mode before any question is loaded or shown.
		GValues.setPlayingMode(GValues.MODE.ARCADE);

		// Set Banner Ad.
		AdLayout adLayout = (AdLayout) findViewById(R.id.adview);
		AdTargetingOptions adOptions = new AdTargetingOptions();
		adLayout.loadAd(adOptions);
		adLayout.setTimeout(10000);

		// Load Animator.
		this.anim = AnimatorInflater.loadAnimator(
				getApplicationContext(), R.animator.answer_valid);
		this.anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			// Runs after each answer flash. The question text was set to a single space when the
			// animation started, so the question loaded in onClick is put back here.
			@Override
			public void onAnimationEnd(Animator animation) {
				((TextView) ArcadeActivity.this.findViewById(R.id.questionText))
						.setBackgroundResource(R.drawable.blank);
				// At 0 s the timer loop writes the score here, and this must not overwrite it.
				if (GValues.getTimepieceValue() > 0f)
					((TextView) ArcadeActivity.this.findViewById(R.id.questionText))
							.setText(GValues.getCurrentQuestionString());
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		// Alert the user to take the arcade test.
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				ArcadeActivity.this);
		builder.setTitle(R.string.message_title_ARCADE);
		builder.setMessage(R.string.message_body_ARCADE);
		// Start marks the round running, loads a first question from 1 to 50 (the same as the
		// field defaults) and fills the views. A load failure is only printed, so views may keep
		// earlier text.
		builder.setPositiveButton(R.string.start_button_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// If user presses start
						GValues.enableRunning();
						try {
							GValues.loadNextQuestion(1, 50);
							((TextView) ArcadeActivity.this
									.findViewById(R.id.timeValue))
									.setText(""
											+ (int) (GValues.getTimepieceValue()));
							((TextView) ArcadeActivity.this
									.findViewById(R.id.questionText))
									.setText(GValues.getCurrentQuestionString());
							((Button) ArcadeActivity.this.findViewById(R.id.opt1))
									.setText(GValues.getOptions()[0]);
							((Button) ArcadeActivity.this.findViewById(R.id.opt2))
									.setText(GValues.getOptions()[1]);
							((Button) ArcadeActivity.this.findViewById(R.id.opt3))
									.setText(GValues.getOptions()[2]);
							((Button) ArcadeActivity.this.findViewById(R.id.opt4))
									.setText(GValues.getOptions()[3]);
							// Reset the timepiece.
							GValues.resetTime();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Dismissal happens after the views are filled, whether or not loading
						// threw.
						dialog.cancel();
					}
				});
		// Not cancelable, so back or an outside tap can't dismiss it; only Start closes it.
		builder.setCancelable(false);
		// When GValues already reports a running round, the dialog is skipped and play continues
		// from the stored state. This happens when the activity is recreated without finishing,
		// because onPause keeps the round running then.
		if (!GValues.isRunning()) {
			builder.create().show();
		}

		timePiece = ((TextView) this.findViewById(R.id.timeValue));

		( (TextView) this.findViewById(R.id.timeValue) ).setText("--");
		( (TextView) this.findViewById(R.id.questionText) )
				.setText(GValues.getCurrentQuestionString());
		( (Button)this.findViewById(R.id.opt1) ).setText(GValues.getOptions()[0]);
		( (Button) this.findViewById(R.id.opt2) )
				.setText(GValues.getOptions()[1]);
		( (Button) this.findViewById(R.id.opt3) )
				.setText(GValues.getOptions()[2]);
		( (Button) this.findViewById(R.id.opt4) )
				.setText(GValues.getOptions()[3]);
		( (TextView) this.findViewById(R.id.rightAnswers) ).setText(""
				+ GValues.getRightAnswers());
		( (TextView) this.findViewById(R.id.wrongAnswers) ).setText(""
				+ GValues.getWrongAnswers());
		( (TextView) this.findViewById(R.id.crossSymbol) ).setBackgroundResource(R.drawable.wrong);
		( (Button) this.findViewById(R.id.opt1) ).setEnabled(true);
		( (Button) this.findViewById(R.id.opt2) ).setEnabled(true);
		( (Button) this.findViewById(R.id.opt3) ).setEnabled(true);
		( (Button) this.findViewById(R.id.opt4) ).setEnabled(true);

		((Button) this.findViewById(R.id.opt1)).setOnClickListener(this);
		((Button) this.findViewById(R.id.opt2)).setOnClickListener(this);
		((Button) this.findViewById(R.id.opt3)).setOnClickListener(this);
		((Button) this.findViewById(R.id.opt4)).setOnClickListener(this);

		// Set fonts
		( (TextView) this.findViewById(R.id.timeValue) )
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/AunchantedThinOblique.ttf"));
		( (TextView) this.findViewById(R.id.timeValue) )
				.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						((TextView) this.findViewById(R.id.timeValue)).getTextSize() + 5);
		( (TextView) this.findViewById(R.id.questionText) )
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/DigitalDream.ttf"));
		( (TextView) this.findViewById(R.id.questionText) ).setTextSize(TypedValue.COMPLEX_UNIT_PX,
			((TextView) this.findViewById(R.id.questionText)).getTextSize() + 8);
		( (TextView) this.findViewById(R.id.wrongAnswers) )
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/DigitalDream.ttf"));
		( (TextView) this.findViewById(R.id.rightAnswers) )
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/DigitalDream.ttf"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with nothing added leaves the options menu empty.
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.opt1:
		case R.id.opt2:
		case R.id.opt3:
		case R.id.opt4:
			Button button = (Button) view;
			// The pressed button's text is matched against the stored answer. Both branches count
			// the result, flash a right or wrong image on the question, load the next question
			// from the current range, and refresh the counts and options.
			if (button.getText() == GValues.getCurrentQuestionAnswer()) {
				// Correct Answer.
				GValues.incRightAnswers();
				((TextView) this.findViewById(R.id.questionText)).setAlpha(0f);
				( (TextView) this.findViewById(R.id.questionText) )
						.setBackgroundResource(R.drawable.right);
				( (TextView) this.findViewById(R.id.questionText) ).setText(" ");
				// The text was set to alpha 0 and a single space just above. The question loaded
				// below is shown only when the animation ends, through the listener.
				this.anim.setTarget((TextView) this
						.findViewById(R.id.questionText));
				this.anim.start();
				// Get the next question.
				try {
					// Uses the range last set by the timer callback; for example, after 40 s
					// elapsed this is 200 to 300. A failure is only printed.
					GValues.loadNextQuestion(minQuestionNumber,
							maxQuestionNumber);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Update stuff.
				( (TextView) this.findViewById(R.id.rightAnswers) )
						.setText("" + GValues.getRightAnswers());
				( (TextView) this.findViewById(R.id.wrongAnswers) )
						.setText("" + GValues.getWrongAnswers());
				( (Button) this.findViewById(R.id.opt1) )
						.setText(GValues.getOptions()[0]);
				( (Button) this.findViewById(R.id.opt2) )
						.setText(GValues.getOptions()[1]);
				( (Button) this.findViewById(R.id.opt3) )
						.setText(GValues.getOptions()[2]);
				( (Button) this.findViewById(R.id.opt4) )
						.setText(GValues.getOptions()[3]);
			} else {
				// Wrong Answer.
				GValues.incWrongAnswers();
				((TextView) this.findViewById(R.id.questionText)).setAlpha(0f);
				((TextView) this.findViewById(R.id.questionText))
						.setBackgroundResource(R.drawable.wrong);
				((TextView) this.findViewById(R.id.questionText)).setText(" ");
				// Same flash as the right branch, with the wrong image; the listener restores the
				// next question when it ends.
				this.anim.setTarget((TextView) this
						.findViewById(R.id.questionText));
				this.anim.start();
				// Get the next question.
				try {
					GValues.loadNextQuestion(minQuestionNumber,
							maxQuestionNumber);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Update stuff.
				((TextView) this.findViewById(R.id.rightAnswers))
						.setText("" + GValues.getRightAnswers());
				((TextView) this.findViewById(R.id.wrongAnswers))
						.setText("" + GValues.getWrongAnswers());
				((Button) this.findViewById(R.id.opt1))
						.setText(GValues.getOptions()[0]);
				((Button) this.findViewById(R.id.opt2))
						.setText(GValues.getOptions()[1]);
				((Button) this.findViewById(R.id.opt3))
						.setText(GValues.getOptions()[2]);
				((Button) this.findViewById(R.id.opt4))
						.setText(GValues.getOptions()[3]);
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		// Clearing the flag first lets the timer loop leave its while check, so the join below can
		// return.
		running = false;
		while (true) {
			try {
				// The join is retried after each interruption until it completes, so the thread
				// has exited before the activity finishes pausing.
				thread.join();
				break;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Only a finishing activity ends the round; a pause for recreation keeps GValues running,
		// so onCreate skips the start dialog.
		if (this.isFinishing()) {
			GValues.disableRunning();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		running = true;
		thread = new Thread(new Runnable() {
			// Captured when the runnable is built, then reset after every measured tick, so each
			// delta covers only the time since the previous update.
			long startTime = System.nanoTime();
			float deltaTime;

			@Override
			public void run() {
				while (running) {
					// The clock and views are only updated while GValues reports a round running.
					if (GValues.isRunning()) {
						// Nanoseconds to seconds: a gap of 250,000,000 ns gives 0.25 s, which is
						// passed to updateTime.
						deltaTime = (System.nanoTime() - startTime)
								/ 1E9f;
						GValues.updateTime(deltaTime);
						startTime = System.nanoTime();

						// View changes must run on the UI thread, so each tick posts a runnable.
						// That runnable picks the question range, then shows either the time left
						// or the final score.
						ArcadeActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Set bounds of question for the thread.
								if (GValues.getTotalTimeElapsed() <= 15.0f) {
									// Ranges are checked in order of elapsed seconds, with
									// inclusive upper bounds. Exactly 15 s still gives 1 to 50, 40
									// s gives 200 to 300, and anything past 110 s gives 1 to 750.
									minQuestionNumber = 1;
									maxQuestionNumber = 50;
								} else if (GValues.getTotalTimeElapsed() <= 30.0f) {
									minQuestionNumber = 30;
									maxQuestionNumber = 100;
								} else if (GValues.getTotalTimeElapsed() <= 50.0f) {
									minQuestionNumber = 200;
									maxQuestionNumber = 300;
								} else if (GValues.getTotalTimeElapsed() <= 70.0f) {
									minQuestionNumber = 300;
									maxQuestionNumber = 400;
								} else if (GValues.getTotalTimeElapsed() <= 90.0f) {
									minQuestionNumber = 250;
									maxQuestionNumber = 450;
								} else if(GValues.getTotalTimeElapsed() <= 100.0f) {
									minQuestionNumber = 50;
									maxQuestionNumber = 200;
								} else if(GValues.getTotalTimeElapsed() <= 110.0f) {
									minQuestionNumber = 1;
									maxQuestionNumber = 300;
								} else {
									minQuestionNumber = 1;
									maxQuestionNumber = 750;
								}

								// Check if time has run out.
								if (GValues.getTimepieceValue() == 0.0f) {
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt1) )
											.setEnabled(false);
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt2) )
											.setEnabled(false);
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt3) )
											.setEnabled(false);
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt4) )
											.setEnabled(false);
									( (TextView) ArcadeActivity.this
											.findViewById(R.id.questionText) )
											.setTypeface(Typeface
													.createFromAsset(
															getAssets(),
															"fonts/AunchantedThinOblique.ttf"));
									( (TextView) ArcadeActivity.this
											.findViewById(R.id.questionText) )
											.setText("" + getText(R.string.score)
													+ GValues.getScore()
													+ "\n\n"
													+ getText(R.string.best)
													+ GValues.getBestScore());
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt1) )
											.setText(" ");
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt2) )
											.setText(" ");
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt3) )
											.setText(" ");
									( (Button) ArcadeActivity.this
											.findViewById(R.id.opt4) )
											.setText(" ");
									// The final score now occupies the question text, so the time
									// display goes back to its placeholder and is disabled.
									timePiece.setText("--");
									timePiece.setEnabled(false);
									// Stops the loop after its current pass; with running already
									// false, a later onPause join returns promptly.
									running = false;
									// Runs when a round ends, after the score text has been built
									// from GValues.
									GValues.saveData();
								} else {
									// Set timepiece value.
									timePiece
											.setText(""
													+ (int) (GValues
															.getTimepieceValue()));
								}
							}
						});
						try {
							// About four ticks a second: the 250 ms sleep sets the spacing of each
							// measured delta.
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
		// If an interstitial ad is loaded, it is shown before leaving and a new one is requested.
		// The flag is cleared here, so no ad shows again until it is set true.
		if (GValues.isAdLoaded) {
			GValues.interstitialAd.showAd();
			GValues.interstitialAd.loadAd();
			GValues.isAdLoaded = false;
		}
		// Default back handling finishes the activity, so onPause sees isFinishing and ends the
		// round.
		super.onBackPressed();
	}
}
