// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here). There is
// no ad service here: every load fails (on the main thread, as a load's answer would come), so no
// RewardedAd is ever handed out to be shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    /** The library's "no fill" error code: no ad was there to serve. */
    private static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "no ad service here (ad unit " + adUnitId + ")");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
