// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): what a loaded ad is.
package com.amazon.device.ads;

public class AdProperties {
}
