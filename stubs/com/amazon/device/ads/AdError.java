// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): why an ad failed to load.
package com.amazon.device.ads;

public class AdError {
}
