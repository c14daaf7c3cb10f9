// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): the app's registration.
package com.amazon.device.ads;

public class AdRegistration {
	public static void setAppKey(String key) {
	}
}
