// Stand-in for the Amazon Mobile Ads SDK (an ad service, not rebuilt here): an ad shown to the user.
package com.amazon.device.ads;

public interface Ad {
}
