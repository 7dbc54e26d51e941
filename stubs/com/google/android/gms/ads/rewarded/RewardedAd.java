// Stand-in for the mobile ads SDK's rewarded ad (the ad service is not rebuilt here). A load with a
// unit id always succeeds at once, with no network. Shown, the ad plays on the main looper and is
// watched to its end, unless a test has called closeNextAdEarly(): then the viewer closes the next
// ad early and earns no reward. An ad shows only once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private static boolean closeNextEarly;

    private final String unitId;
    private FullScreenContentCallback fullScreenCallback;
    private boolean shown;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    /** For tests only: the viewer closes the next ad shown before its end. */
    public static void closeNextAdEarly() {
        closeNextEarly = true;
    }

    public static void load(Context context, String unitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        if (unitId == null || unitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit id."));
        } else {
            loadCallback.onAdLoaded(new RewardedAd(unitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            fullScreenCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad for " + unitId + " has already been shown."));
            return;
        }
        shown = true;
        final boolean closedEarly = closeNextEarly;
        closeNextEarly = false;
        fullScreenCallback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!closedEarly) {
                    rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
                }
                fullScreenCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
