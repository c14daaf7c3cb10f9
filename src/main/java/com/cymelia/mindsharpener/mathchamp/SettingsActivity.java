/*
 * Shows the overall best score, lets the user choose difficulty 1, 2 or 3, and opens the results
 * screen. onCreate sets up the ad and styles the score text. It registers this activity as the
 * click listener for four buttons and gives each button a touch listener that swaps its background
 * while it is pressed. setButtonState then highlights the button that matches the difficulty level
 * read from GValues. A click on a difficulty button stores the new level in GValues, redraws the
 * highlight and calls GValues.saveData.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdTargetingOptions;

public class SettingsActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below.
		setContentView(R.layout.activity_settings);

		// following code will be executed for ads
		AdLayout adView = (AdLayout) findViewById(R.id.adview);
		AdTargetingOptions adOptions = new AdTargetingOptions();
		adView.loadAd(adOptions);
		// The timeout is 10000 ms, set after the load has started.
		adView.setTimeout(10000);

		// show best score
		((TextView) findViewById(R.id.bestScore)).setText(GValues
				.getOverallBestScore() + "");
				
		// setting font
		((TextView) findViewById(R.id.bestScore)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));       
		((TextView) findViewById(R.id.bestScore)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.bestScore)).getTextSize()+10);
		
		// listners on buttons
		((Button) findViewById(R.id.details)).setOnClickListener(this);
		((Button) findViewById(R.id.easyButton)).setOnClickListener(this);
		((Button) findViewById(R.id.mediumButton)).setOnClickListener(this);
		((Button) findViewById(R.id.hardButton)).setOnClickListener(this);

		// button effects
		((Button) findViewById(R.id.details))
				.setOnTouchListener(new View.OnTouchListener() {

					// ACTION_DOWN and ACTION_MOVE show the pressed background, and ACTION_UP,
					// ACTION_CANCEL and ACTION_HOVER_EXIT restore the normal one. Any other action
					// leaves the background as it is.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							((Button) findViewById(R.id.details))
									.setBackgroundResource(R.drawable.button2_selected);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_HOVER_EXIT:
							((Button) findViewById(R.id.details))
									.setBackgroundResource(R.drawable.button2_normal);
							break;
						}
						// Returning false passes the event on to the button's own touch handling,
						// so onClick still runs on release.
						return false;
					}
				});
		((Button) findViewById(R.id.easyButton))
				.setOnTouchListener(new View.OnTouchListener() {

					// This listener resets easyButton to normal on ACTION_UP even when easy is the
					// current level. The click is processed after this listener returns, so
					// setButtonState in onClick restores the highlight.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							((Button) findViewById(R.id.easyButton))
									.setBackgroundResource(R.drawable.button2_selected);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_HOVER_EXIT:
							((Button) findViewById(R.id.easyButton))
									.setBackgroundResource(R.drawable.button2_normal);
							break;
						}
						return false;
					}
				});
		((Button) findViewById(R.id.mediumButton))
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							((Button) findViewById(R.id.mediumButton))
									.setBackgroundResource(R.drawable.button2_selected);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_HOVER_EXIT:
							((Button) findViewById(R.id.mediumButton))
									.setBackgroundResource(R.drawable.button2_normal);
							break;
						}
						return false;
					}
				});
		((Button) findViewById(R.id.hardButton))
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							((Button) findViewById(R.id.hardButton))
									.setBackgroundResource(R.drawable.button2_selected);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_HOVER_EXIT:
							((Button) findViewById(R.id.hardButton))
									.setBackgroundResource(R.drawable.button2_normal);
							break;
						}
						return false;
					}
				});

		// Sets the starting highlight from the stored level, overriding the default backgrounds
		// from the layout.
		setButtonState();
	}

	private void setButtonState() {
		// Only levels 1, 2 and 3 are handled; any other value leaves all three backgrounds
		// unchanged.
		switch (GValues.getDifficultyLevel()) {
		case 1:
			((Button) findViewById(R.id.easyButton))
					.setBackgroundResource(R.drawable.button2_selected);
			((Button) findViewById(R.id.mediumButton))
					.setBackgroundResource(R.drawable.button2_normal);
			((Button) findViewById(R.id.hardButton))
					.setBackgroundResource(R.drawable.button2_normal);
			break;
		case 2:
			((Button) findViewById(R.id.easyButton))
					.setBackgroundResource(R.drawable.button2_normal);
			((Button) findViewById(R.id.mediumButton))
					.setBackgroundResource(R.drawable.button2_selected);
			((Button) findViewById(R.id.hardButton))
					.setBackgroundResource(R.drawable.button2_normal);
			break;
		case 3:
			((Button) findViewById(R.id.easyButton))
					.setBackgroundResource(R.drawable.button2_normal);
			((Button) findViewById(R.id.mediumButton))
					.setBackgroundResource(R.drawable.button2_normal);
			((Button) findViewById(R.id.hardButton))
					.setBackgroundResource(R.drawable.button2_selected);
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu items are inflated; returning true keeps the empty menu enabled.
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.details:
			// Opens the results screen on top of this one; this activity stays on the back stack.
			intent = new Intent(this, ResultsActivity.class);
			startActivity(intent);
			break;
		case R.id.easyButton:
			// setButtonState reads the level back from GValues, so the setter must run first. For
			// example, tapping mediumButton stores 2, and case 2 then highlights only medium.
			GValues.setDifficultyLevel(1);
			setButtonState();
			GValues.saveData();
			break;
		case R.id.mediumButton:
			GValues.setDifficultyLevel(2);
			setButtonState();
			GValues.saveData();
			break;
		case R.id.hardButton:
			GValues.setDifficultyLevel(3);
			setButtonState();
			GValues.saveData();
			break;
		}
	}

}
