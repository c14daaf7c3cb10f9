// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): options of an ad request.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
