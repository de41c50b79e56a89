// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the
// reward a watched ad earns. The app reads nothing of it.
package com.google.android.gms.ads;

public interface RewardItem {
}
