// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): the banner's place in a
// layout. It loads and shows no ad.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout {
	public AdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean loadAd(AdTargetingOptions options) {
		return true;
	}

	public void setTimeout(int timeout) {
	}
}
