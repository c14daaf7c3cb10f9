/*
 * Shows the stored best results for each game mode and difficulty. onCreate inflates the results
 * layout and starts an ad load in the adview slot. It then gives each of the seven score views a
 * font, makes its text 2 pixels larger and writes in the matching static field of GValues. The
 * values are read only once, when the activity is created, so the screen shows whatever GValues
 * holds at that moment.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdTargetingOptions;

/**
 * Each score view's size is read with getTextSize, which returns pixels, and written back with
 * COMPLEX_UNIT_PX, so the +2 adds exactly two pixels (30 px becomes 32 px) instead of being read
 * as sp. Each score is appended to "" to make a string, because setText with a plain int would
 * treat the number as a resource id.
 */
public class ResultsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups below find no views.
		setContentView(R.layout.results);

		// following code will be executed for ads
		AdLayout adView = (AdLayout) findViewById(R.id.adview);
		AdTargetingOptions adOptions = new AdTargetingOptions();
		adView.loadAd(adOptions);
		// The timeout is in milliseconds (10 seconds) and is set after loadAd has already been
		// called.
		adView.setTimeout(10000);

		// setting font
		((TextView) findViewById(R.id.aspire_easy)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.aspire_medium)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.aspire_hard)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.arcade_max)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.classic_easy)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.classic_medium)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));
		((TextView) findViewById(R.id.classic_hard)).setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/AunchantedThinOblique.ttf"));

		// setting font size
		((TextView) findViewById(R.id.aspire_easy)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.aspire_easy)).getTextSize()+2);
		((TextView) findViewById(R.id.aspire_medium)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.aspire_medium)).getTextSize()+2);
		((TextView) findViewById(R.id.aspire_hard)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.aspire_hard)).getTextSize()+2);
		((TextView) findViewById(R.id.arcade_max)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.arcade_max)).getTextSize()+2);
		((TextView) findViewById(R.id.classic_easy)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.classic_easy)).getTextSize()+2);
		((TextView) findViewById(R.id.classic_medium)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.classic_medium)).getTextSize()+2);
		((TextView) findViewById(R.id.classic_hard)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) findViewById(R.id.classic_hard)).getTextSize()+2);

		//setting values
		((TextView) findViewById(R.id.aspire_easy)).setText(GValues.aspire_easy + "");
		((TextView) findViewById(R.id.aspire_medium)).setText(GValues.aspire_medium + "");
		((TextView) findViewById(R.id.aspire_hard)).setText(GValues.aspire_hard + "");
		((TextView) findViewById(R.id.arcade_max)).setText(GValues.arcade_max + "");
		((TextView) findViewById(R.id.classic_easy)).setText(GValues.classic_easy + "");
		((TextView) findViewById(R.id.classic_medium)).setText(GValues.classic_medium + "");
		((TextView) findViewById(R.id.classic_hard)).setText(GValues.classic_hard + "");
	}

	/**
	 * No menu items are inflated; returning true still lets the empty menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	
}
