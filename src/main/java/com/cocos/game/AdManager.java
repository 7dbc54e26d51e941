/*
 * Singleton that keeps one loaded rewarded ad per game key and reports outcomes back to script
 * code through the activity. init stores the activity, starts the Mobile Ads SDK and loads all
 * five keys. Each load callback stores its ad in the matching field, which isVideoReady then
 * reads. showVideo moves to the UI thread and plays the stored ad; once the ad closes or fails,
 * that slot is emptied, and a dismissal also starts the next load. Keys map to fields and unit ids
 * through parallel switch statements, so a new key must be added to every one.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdManager {

    /**
     * One slot per key. Null means not loaded yet or already used; any non-null value counts as
     * ready.
     */
    private RewardedAd diamondRewardedAd;
    private RewardedAd revivleRewardedAd;
    private RewardedAd goldRewardedAd;
    private RewardedAd modelRewardedAd;
    private RewardedAd skinRewardedAd;


    private final static String DIAMOND_AD = "YOUR_DIAMOND_AD_UNIT_ID";
    private final static String SKIN_AD = "YOUR_SKIN_AD_UNIT_ID";
    private final static String GOLD_AD = "YOUR_GOLD_AD_UNIT_ID";
    private final static String MODEL_AD = "YOUR_MODEL_AD_UNIT_ID";
    private final static String REVIVLE_AD = "YOUR_REVIVE_AD_UNIT_ID";


    /**
     * Keys the script side passes in; each maps to one unit id and one slot above.
     */
    private final static String DIAMOND_AD_STRING = "DiamondNotEnoughVideo";
    private final static String SKIN_AD_STRING = "SkinUnlockVideo";
    private final static String GOLD_AD_STRING = "CoinNotEnoughVideo";
    private final static String MODEL_AD_STRING = "ColorUnlockVideo";
    private final static String REVIVLE_AD_STRING = "ReviveVideo";




    /**
     * Null until init runs; used as the context for every load and show.
     */
    private static AppActivity mainActive;
    private static final String TAG = "UM.AdManager";

    private static AdManager mInstance;
    /**
     * Tells whether the current showing paid out. It is cleared before each show and checked on
     * dismissal to decide whether to report failure.
     */
    private boolean curAddGetReward = false;

    public static AdManager getInstance()
    {
        if (null == mInstance) mInstance = new AdManager();
        return mInstance;
    }

    /**
     * Static entry for script code, run on the caller's thread. Returns true only once a load for
     * this key has succeeded and the ad has not since been shown or failed to show.
     */
    public static boolean isVideoReady(String adString)
    {
        return getInstance().checkVideoReadyByAdString(adString);
    }

    /**
     * Starts loads for all five keys in turn. Each load completes later through its own callback,
     * so none is ready when this returns.
     */
    private void onCreate()
    {
        createAndLoadRewardedAd(REVIVLE_AD_STRING);
        createAndLoadRewardedAd(MODEL_AD_STRING);
        createAndLoadRewardedAd(SKIN_AD_STRING);
        createAndLoadRewardedAd(DIAMOND_AD_STRING);
        createAndLoadRewardedAd(GOLD_AD_STRING);

    }

    /**
     * Returns at once; the show runs later on the UI thread of CocosHelper's activity. Its outcome
     * reaches script only through InfoToJs calls.
     */
    public static void showVideo(final String adString)
    {
        // 在主线程中调用
        CocosHelper.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdManager.getInstance().startShowVideo(adString);
            }
        });
    }

    /**
     * An unknown key matches no case and leaves ret false. A null key throws NullPointerException
     * from the string switch.
     */
    public  boolean  checkVideoReadyByAdString(String adString)
    {
        boolean ret = false;
        switch (adString)
        {
            case (DIAMOND_AD_STRING):
            {
                ret = diamondRewardedAd != null ? true : false;
                break;
            }
            case (SKIN_AD_STRING):
            {
                ret = skinRewardedAd != null ? true : false;
                break;
            }
            case (GOLD_AD_STRING):
            {
                ret = goldRewardedAd != null ? true : false;
                break;
            }
            case (MODEL_AD_STRING):
            {
                ret = modelRewardedAd != null ? true : false;
                break;
            }
            case (REVIVLE_AD_STRING):
            {
                ret = revivleRewardedAd != null ? true : false;
                break;
            }
        }

        return  ret;
    }


    /**
     * Returns before the ad loads. On success the ad replaces the key's slot; on failure only a
     * log line is written and the slot is left as it was, so the next load starts from a later
     * show attempt.
     */
    public void createAndLoadRewardedAd(String adString) {

        String unitId = getUnitIdByKey(adString);

        RewardedAdLoadCallback adLoadCallback = new  RewardedAdLoadCallback() {

            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d(TAG, "createAndLoadRewardedAd fail  " + adString + "   " + adError.toString());
            }
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Log.d(TAG, "createAndLoadRewardedAd success" + adString + "   " + unitId);
                setAdInstanceByAdString(adString, rewardedAd);
            }
        };

        RewardedAd.load(mainActive,
                unitId,
                new AdRequest.Builder().build(),
                adLoadCallback);
    }

    /**
     * Returns null for a key that matches no case.
     */
    public String getUnitIdByKey(String adString)
    {
        String unitId = null;
        switch (adString)
        {
            case DIAMOND_AD_STRING:
            {
                unitId = DIAMOND_AD;
                break;
            }
            case SKIN_AD_STRING:
            {
                unitId = SKIN_AD;
                break;
            }
            case GOLD_AD_STRING:
            {
                unitId = GOLD_AD;
                break;
            }
            case MODEL_AD_STRING:
            {
                unitId = MODEL_AD;
                break;
            }
            case REVIVLE_AD_STRING:
            {
                unitId = REVIVLE_AD;
                break;
            }
        }
        return  unitId;
    }

    /**
     * Must run before any other call, because it sets mainActive. The five loads start right after
     * initialize is requested, without waiting for its completion callback, which only logs.
     */
    public void init(AppActivity activity) {

        Log.d(TAG, "init");
        mainActive = activity;

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "MobileAds.initialize Complete");
            }
        });

        onCreate();

    }

    /**
     * Empties a slot after its ad has been used or has failed to show, so the key reads as not
     * ready until a new load completes. Unknown keys are ignored.
     */
    public void resetAdByAdString(String adString)
    {
        switch (adString)
        {
            case DIAMOND_AD_STRING:
            {
                diamondRewardedAd = null;
                break;
            }
            case SKIN_AD_STRING:
            {
                skinRewardedAd = null;
                break;
            }
            case GOLD_AD_STRING:
            {
                goldRewardedAd = null;
                break;
            }
            case MODEL_AD_STRING:
            {
                modelRewardedAd = null;
                break;
            }
            case REVIVLE_AD_STRING:
            {
                revivleRewardedAd = null;
                break;
            }
        }
    }

    /**
     * Called from the load callback; a repeat load for the same key overwrites the earlier ad.
     * Unknown keys store nothing but still log.
     */
    public void setAdInstanceByAdString(String adString, RewardedAd ins)
    {

        switch (adString)
        {
            case DIAMOND_AD_STRING:
            {
                diamondRewardedAd = ins;
                break;
            }
            case SKIN_AD_STRING:
            {
                skinRewardedAd = ins;
                break;
            }
            case GOLD_AD_STRING:
            {
                goldRewardedAd = ins;
                break;
            }
            case MODEL_AD_STRING:
            {
                modelRewardedAd = ins;
                break;
            }
            case REVIVLE_AD_STRING:
            {
                revivleRewardedAd = ins;
                break;
            }
        }

        Log.d(TAG, "createAdByAdString ..." + adString);
    }


    /**
     * Must run on the UI thread, as showVideo arranges. Script receives gainVideoAward when the
     * reward is earned, and failShowVideo when showing fails, when the ad closes without a reward,
     * or when no ad is loaded.
     */
    public void startShowVideo(String adString)
    {

        RewardedAd  rewardedAd = null;

        switch (adString)
        {
            case DIAMOND_AD_STRING:
            {
                rewardedAd =  diamondRewardedAd;
                break;
            }
            case SKIN_AD_STRING:
            {
                rewardedAd =  skinRewardedAd;
                break;
            }
            case GOLD_AD_STRING:
            {
                rewardedAd =  goldRewardedAd;
                break;
            }
            case MODEL_AD_STRING:
            {
                rewardedAd =  modelRewardedAd;
                break;
            }
            case REVIVLE_AD_STRING:
            {
                rewardedAd =  revivleRewardedAd;
                break;
            }
        }

        // Cleared for each show so that a reward from an earlier ad cannot mark this one as paid.
        // For example, a user who closes the video early gets failShowVideo on dismissal, while
        // one who earns the reward gets gainVideoAward and nothing more on dismissal.
        curAddGetReward = false;
        final  AppActivity activity = mainActive;

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                    // The slot is emptied but no reload starts here. The next showVideo for this
                    // key finds null and reloads in the else branch.
                    resetAdByAdString(adString);
                    activity.InfoToJs("sdk.failShowVideo()");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "onAdDismissedFullScreenContent");
                    // Emptied before reloading so the key reads as not ready until the new ad
                    // arrives.
                    resetAdByAdString(adString);
                    // 预加载下一个广告
                    createAndLoadRewardedAd(adString);
                    //拉取被跳过的情况
                    if (!curAddGetReward)
                    {
                        activity.InfoToJs("sdk.failShowVideo()");
                    }
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent");
                }
            });
            OnUserEarnedRewardListener rewardListener =
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(  RewardItem reward) {
                            // Read on dismissal to suppress the failure report.
                            curAddGetReward = true;
                            Log.d(TAG, "sdk.gainVideoAward()");
                            activity.InfoToJs("sdk.gainVideoAward()");
                        }
                    };
            rewardedAd.show(mainActive, rewardListener);
        } else {
            // No ad in the slot: a load starts for next time, and script is told at once that this
            // show failed.
            Log.d(TAG, "The rewarded ad wasn't loaded yet.");
            createAndLoadRewardedAd(adString);
            mainActive.InfoToJs("sdk.failShowVideo()");
        }

    }

}
