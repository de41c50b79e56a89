// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): hears that
// the user watched a rewarded ad to its end.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
