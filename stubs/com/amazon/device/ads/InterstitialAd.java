// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): a full-screen ad. A load
// reports onAdLoaded later on the main thread, as a network load would; showing it shows nothing.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded(InterstitialAd.this, new AdProperties());
			}
		});
		return true;
	}

	public boolean showAd() {
		return true;
	}
}
