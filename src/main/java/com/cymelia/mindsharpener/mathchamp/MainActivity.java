package com.cymelia.mindsharpener.mathchamp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The menu: opens the three game modes and the settings, or quits the app.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		((Button) findViewById(R.id.button1)).setOnClickListener(this);
		((Button) findViewById(R.id.button2)).setOnClickListener(this);
		((Button) findViewById(R.id.button3)).setOnClickListener(this);
		((Button) findViewById(R.id.settings)).setOnClickListener(this);
		((Button) findViewById(R.id.quit)).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the menu shows, the next game starts with fresh counters, and the saved bests
		// and level are loaded.
		GValues.initialize(this, getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			startActivity(new Intent(this, ArcadeActivity.class));
			break;
		case R.id.button2:
			startActivity(new Intent(this, AspireActivity.class));
			break;
		case R.id.button3:
			startActivity(new Intent(this, ClassicActivity.class));
			break;
		case R.id.settings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.quit:
			finish();
			break;
		}
	}
}
