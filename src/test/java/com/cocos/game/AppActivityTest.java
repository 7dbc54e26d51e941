/*
 * Checks that starting AppActivity loads an ad for each of the five placements and gives
 * LoginManager a sign-in client that can start the sign-in screen.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static final String[] PLACEMENTS = {"DiamondNotEnoughVideo", "SkinUnlockVideo",
            "CoinNotEnoughVideo", "ColorUnlockVideo", "ReviveVideo"};

    @Test
    public void startLoadsEveryPlacementAndBuildsTheSignInClient() {
        for (String key : PLACEMENTS) {
            // Resetting first means readiness seen afterwards has to come from the activity's
            // start.
            AdManager.getInstance().resetAdByAdString(key);
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        for (String key : PLACEMENTS) {
            assertTrue(key, AdManager.isVideoReady(key));
        }
        assertFalse(AdManager.isVideoReady("NoSuchVideo"));
        LoginManager.signIn();
        // signIn is expected to start the sign-in screen for a result, with request code 9001.
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
