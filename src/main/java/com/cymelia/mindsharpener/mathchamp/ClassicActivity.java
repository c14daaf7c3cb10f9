/*
 * Runs a timed quiz round in which the player picks one of four answer buttons before a countdown
 * held in GValues reaches zero. onCreate fills the views from GValues and, when no round is
 * running, shows a start dialog whose button starts the round and loads the first question.
 * onResume starts a background thread that passes elapsed time to GValues and posts a UI update
 * every 250 ms, and onPause stops and joins that thread. onClick scores each answer, and the UI
 * update ends the round, shows the score and saves data once the countdown reads zero.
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

public class ClassicActivity extends Activity implements View.OnClickListener {
    /**
     * Written on the UI thread and read by the timer thread, so it is volatile; setting it to
     * false makes the timer loop exit on its next check.
     */
    volatile boolean running = false;
    Thread thread;
    TextView timePiece = null;
    /**
     * Question range for loadNextQuestion after a right answer; the timer's UI update rewrites
     * both from the total elapsed time, and onClick reads them, both on the UI thread.
     */
    int minQuestionNumber = 1;
    int maxQuestionNumber = 50;
    /**
     * One animator is shared by right and wrong answers, so each answer retargets it to the
     * question view before starting it.
     */
    Animator anim;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speed_math);
        this.setTitle(R.string.classic_string);
        GValues.setPlayingMode(GValues.MODE.CLASSIC);

        //////////////////// LOAD ADS
        AdLayout adView = (AdLayout) findViewById(R.id.adview);
        AdTargetingOptions adOptions = new AdTargetingOptions();
        adView.loadAd(adOptions);
        adView.setTimeout(10000);

        //Animation
        anim = AnimatorInflater.loadAnimator(getApplicationContext(),
                R.animator.answer_valid);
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
                // Puts the question back only while fewer than 3 answers are wrong and time is left.
                // At 3, or at 0 s, the timer loop writes the score here, and this must not
                // overwrite it.
                if (GValues.getWrongAnswers() <= 2 && GValues.getTimepieceValue() > 0f)
                    ((TextView) findViewById(R.id.questionText))
                            .setText(GValues.getCurrentQuestionString());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        //Modal message to start round
        AlertDialog.Builder dialogue = new AlertDialog.Builder(this);
        dialogue.setTitle(R.string.message_title_CLASSIC);
        dialogue.setMessage(getString(R.string.message_body_CLASSIC1)
                + GValues.getTimepieceMaxValue()
                + getString(R.string.message_body_CLASSIC2));
        dialogue.setPositiveButton(R.string.start_button_string,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        GValues.enableRunning();
                        try {
                            // The first question always uses the range 1 to 50, whatever the range
                            // fields hold.
                            GValues.loadNextQuestion(1, 50);
                            ((TextView) findViewById(R.id.timeValue))
                                    .setText("" + (int) GValues.getTimepieceValue());
                            ((TextView) findViewById(R.id.questionText))
                                    .setText(GValues.getCurrentQuestionString());
                            ((Button) findViewById(R.id.opt1)).setText(GValues.getOptions()[0]);
                            ((Button) findViewById(R.id.opt2)).setText(GValues.getOptions()[1]);
                            ((Button) findViewById(R.id.opt3)).setText(GValues.getOptions()[2]);
                            ((Button) findViewById(R.id.opt4)).setText(GValues.getOptions()[3]);
                            // Time is reset only after the views are filled, so the countdown
                            // starts from the full value once the question is on screen.
                            GValues.resetTime();

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog cannot be dismissed any other way because it is not
                        // cancelable, so this button is the only way to start the round.
                        dialog.cancel();
                    }
                });
        dialogue.setCancelable(false);
        // If GValues is still running, as when the activity is rebuilt mid-round, no dialog is
        // shown and the code below redraws the current question from GValues.
        if (!GValues.isRunning())
            dialogue.create().show();

        //init game settings
        timePiece = (TextView) findViewById(R.id.timeValue);
        ((TextView) findViewById(R.id.timeValue)).setText("--");
        ((TextView) findViewById(R.id.questionText)).setText(GValues
                .getCurrentQuestionString());
        ((Button) findViewById(R.id.opt1)).setText(GValues.getOptions()[0]);
        ((Button) findViewById(R.id.opt2)).setText(GValues.getOptions()[1]);
        ((Button) findViewById(R.id.opt3)).setText(GValues.getOptions()[2]);
        ((Button) findViewById(R.id.opt4)).setText(GValues.getOptions()[3]);
        ((TextView) findViewById(R.id.rightAnswers)).setText("" + GValues.getRightAnswers());
        ((TextView) findViewById(R.id.wrongAnswers)).setText(" ");
        // Redrawn from the stored wrong count, so a rebuilt activity shows the hearts already
        // lost.
        setHearts();

        ((Button) findViewById(R.id.opt1)).setEnabled(true);
        ((Button) findViewById(R.id.opt2)).setEnabled(true);
        ((Button) findViewById(R.id.opt3)).setEnabled(true);
        ((Button) findViewById(R.id.opt4)).setEnabled(true);

        ((Button) findViewById(R.id.opt1)).setOnClickListener(this);
        ((Button) findViewById(R.id.opt2)).setOnClickListener(this);
        ((Button) findViewById(R.id.opt3)).setOnClickListener(this);
        ((Button) findViewById(R.id.opt4)).setOnClickListener(this);

        //TYPEFACES
        ((TextView) findViewById(R.id.timeValue)).setTypeface(Typeface
                .createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
        ((TextView) findViewById(R.id.timeValue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.timeValue))
                .getTextSize() + 5);
        ((TextView) findViewById(R.id.questionText)).setTypeface(Typeface
                .createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));
        ((TextView) findViewById(R.id.questionText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.questionText))
                .getTextSize() + 8);

        ((TextView) findViewById(R.id.wrongAnswers)).setTypeface(Typeface
                .createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));

        ((TextView) findViewById(R.id.rightAnswers)).setTypeface(Typeface
                .createFromAsset(getAssets(), "fonts/DigitalDream.ttf"));

    }

    /**
     * Picks one of four heart images for 0 to 3 wrong answers; any other count leaves the
     * background as it is.
     */
    private void setHearts() {
        switch (GValues.getWrongAnswers()) {
            case 0:
                ((TextView) findViewById(R.id.crossSymbol))
                        .setBackgroundResource(R.drawable.hearts00);
                break;
            case 1:
                ((TextView) findViewById(R.id.crossSymbol))
                        .setBackgroundResource(R.drawable.hearts01);
                break;
            case 2:
                ((TextView) findViewById(R.id.crossSymbol))
                        .setBackgroundResource(R.drawable.hearts02);
                break;
            case 3:
                ((TextView) findViewById(R.id.crossSymbol))
                        .setBackgroundResource(R.drawable.hearts03);
                break;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.opt4:
            case R.id.opt3:
            case R.id.opt2:
            case R.id.opt1:
                // All four buttons share this branch, and the clicked button's label is checked
                // against the current answer.
                if (((Button) v).getText() == GValues.getCurrentQuestionAnswer()) {
                    GValues.incRightAnswers();
                    ((TextView) findViewById(R.id.questionText)).setAlpha(0);
                    ((TextView) findViewById(R.id.questionText))
                            .setBackgroundResource(R.drawable.right);
                    ((TextView) findViewById(R.id.questionText)).setText(" ");
                    // The question view is hidden with alpha 0 and emptied before the animator
                    // starts on it; the wrong-answer branch does the same.
                    anim.setTarget((TextView) findViewById(R.id.questionText));
                    anim.start();
                    // A right answer restores the timer, and the next question uses the range the
                    // timer loop last chose, such as 200 to 300 at 40 s elapsed.
                    GValues.resetTime();
                    try {
                        GValues.loadNextQuestion(minQuestionNumber,
                                maxQuestionNumber);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((TextView) findViewById(R.id.rightAnswers)).setText("" + GValues.getRightAnswers());
                    ((Button) findViewById(R.id.opt1)).setText(GValues.getOptions()[0]);
                    ((Button) findViewById(R.id.opt2)).setText(GValues.getOptions()[1]);
                    ((Button) findViewById(R.id.opt3)).setText(GValues.getOptions()[2]);
                    ((Button) findViewById(R.id.opt4)).setText(GValues.getOptions()[3]);

                } else { // WRONG ANSWER
                    // A wrong answer keeps the same question, which the animation's end listener
                    // writes back into the view.
                    GValues.incWrongAnswers();
                    setHearts();

                    // At the third wrong answer time is expired, so the timer's UI update takes
                    // the end-of-round branch and shows the score.
                    if (GValues.getWrongAnswers() == 3)
                        GValues.expireTime();
                    ((TextView) findViewById(R.id.questionText)).setAlpha(0);
                    ((TextView) findViewById(R.id.questionText))
                            .setBackgroundResource(R.drawable.wrong);
                    ((TextView) findViewById(R.id.questionText)).setText(" ");
                    anim.setTarget((TextView) findViewById(R.id.questionText));
                    anim.start();
                }
                break;
        }
    }

    protected void onPause() {
        // Clearing the flag before join lets the timer loop end; join can wait for a sleep of up
        // to 250 ms to finish.
        running = false;
        // Retries join after an interruption, so onPause never returns while the timer thread is
        // still alive.
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Round state is cleared only when the activity is finishing, so a rotation or a trip to
        // the background keeps the round and skips the start dialog on return.
        if (isFinishing()) {
            GValues.disableRunning();
        }
        super.onPause();
    }

    protected void onResume() {
        running = true;
        // A new thread is made on each resume because onPause joins the old one, and a finished
        // Thread cannot be restarted.
        thread = new Thread(new Runnable() {
            float deltaTime;
            long startTime = System.nanoTime();

            public void run() {
                while (running) { // GAME DEPENDENT VALUE UPDATES
                    if (GValues.isRunning()) {
                        // Seconds since the last update; for example 250,000,000 ns gives 0.25f.
                        deltaTime = ((System.nanoTime() - startTime) / 1000000000.0f);
                        GValues.updateTime(deltaTime);
                        // The start is reset after each update, so every delta covers only the
                        // last interval and time is not counted twice.
                        startTime = System.nanoTime();

                        ClassicActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // SET MIN|MAX VALUES FOR QUESTION GENERATOR
                                if (GValues.getTotalTimeElapsed() <= 15) {
                                    minQuestionNumber = 1;
                                    maxQuestionNumber = 50;
                                } else if (GValues.getTotalTimeElapsed() <= 30) {
                                    minQuestionNumber = 30;
                                    maxQuestionNumber = 100;
                                } else if (GValues.getTotalTimeElapsed() <= 50) {
                                    minQuestionNumber = 200;
                                    maxQuestionNumber = 300;
                                } else if (GValues.getTotalTimeElapsed() <= 70) {
                                    minQuestionNumber = 300;
                                    maxQuestionNumber = 400;
                                } else if (GValues.getTotalTimeElapsed() <= 90) {
                                    minQuestionNumber = 250;
                                    maxQuestionNumber = 450;
                                } else if (GValues.getTotalTimeElapsed() <= 100) {
                                    minQuestionNumber = 50;
                                    maxQuestionNumber = 200;
                                } else if (GValues.getTotalTimeElapsed() <= 110) {
                                    minQuestionNumber = 1;
                                    maxQuestionNumber = 300;
                                } else {
                                    minQuestionNumber = 1;
                                    maxQuestionNumber = 750;
                                }

                                // Tests for exactly 0f; the third wrong answer reaches this branch
                                // through expireTime.
                                if (GValues.getTimepieceValue() == 0f) {
                                    ((Button) findViewById(R.id.opt1)).setEnabled(false);
                                    ((Button) findViewById(R.id.opt2)).setEnabled(false);
                                    ((Button) findViewById(R.id.opt3)).setEnabled(false);
                                    ((Button) findViewById(R.id.opt4)).setEnabled(false);
                                    ((TextView) findViewById(R.id.questionText)).setTypeface(Typeface
                                            .createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
                                    ((TextView) findViewById(R.id.questionText)).setText(
                                            "" + getText(R.string.score)
                                                    + GValues.getScore() + "\n\n"
                                                    + getText(R.string.best)
                                                    + GValues.getBestScore());

                                    ((Button) findViewById(R.id.opt1)).setText(" ");
                                    ((Button) findViewById(R.id.opt2)).setText(" ");
                                    ((Button) findViewById(R.id.opt3)).setText(" ");
                                    ((Button) findViewById(R.id.opt4)).setText(" ");
                                    timePiece.setText("--");
                                    timePiece.setEnabled(false);
                                    // Stops the timer loop so that the score is shown and saved
                                    // only once.
                                    running = false;
                                    GValues.saveData();
                                } else
                                    timePiece.setText("" + (int) GValues.getTimepieceValue());
                            }
                        });
                        try {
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
        // Shows the interstitial only when one is loaded, then asks for the next one and clears
        // the flag until it reports loaded again; back then finishes the activity, so onPause ends
        // the round.
        if (GValues.isAdLoaded) {
            GValues.interstitialAd.showAd();
            GValues.interstitialAd.loadAd();
            GValues.isAdLoaded = false;
        }
        super.onBackPressed();
    }
}
