/*
 * Checks what AdManager's rewarded videos send to the game's script. Starting AppActivity loads
 * the ads; a show goes through the stub RewardedAd, which posts reward and dismissal to the main
 * looper, and the script's statements are read back from the CocosJs log.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Lets the main looper run, then takes what the game's script has received so far. */
    private static List<String> gameReceived() {
        // Runs the posted reward, dismissal and script calls; without it nothing has reached the
        // log yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> statements = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJs")) {
            statements.add(item.msg);
        }
        // Clearing makes each call return only what came since the last one.
        ShadowLog.clear();
        return statements;
    }

    @Test
    public void videoWatchedToTheEndRewardsTheGameAndLoadsTheNextAd() {
        AdManager.showVideo("ReviveVideo");
        assertEquals(List.of("sdk.gainVideoAward()"), gameReceived());
        assertTrue(AdManager.isVideoReady("ReviveVideo"));

        // The placement holds a new ad: the one just watched could not be shown again.
        AdManager.showVideo("ReviveVideo");
        assertEquals(List.of("sdk.gainVideoAward()"), gameReceived());
    }

    @Test
    public void videoClosedEarlyFailedToShowOrNotLoadedTellsTheGameItFailed() {
        RewardedAd.closeNextAdEarly();
        AdManager.showVideo("SkinUnlockVideo");
        assertEquals(List.of("sdk.failShowVideo()"), gameReceived());
        assertTrue(AdManager.isVideoReady("SkinUnlockVideo"));

        // Shown again while its ad is still on screen.
        AdManager.showVideo("CoinNotEnoughVideo");
        AdManager.showVideo("CoinNotEnoughVideo");
        assertFalse(AdManager.isVideoReady("CoinNotEnoughVideo"));
        // contains, not equals: the first of the two shows is watched to the end, so its reward
        // also reaches the script.
        assertTrue(gameReceived().contains("sdk.failShowVideo()"));

        AdManager.showVideo("NoSuchVideo");
        // Read before gameReceived, whose ShadowLog.clear() wipes every tag, this one included.
        assertTrue(ShadowLog.getLogsForTag("UM.AdManager").stream()
                .anyMatch(item -> item.msg.startsWith("createAndLoadRewardedAd fail  NoSuchVideo")));
        assertEquals(List.of("sdk.failShowVideo()"), gameReceived());
        assertFalse(AdManager.isVideoReady("NoSuchVideo"));
    }
}
