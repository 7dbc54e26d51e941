/*
 * Checks LoginManager's sign-in, silent sign-in and log-out against the stub Google sign-in,
 * playing the sign-in screen through Robolectric's started-activity results, which AppActivity
 * hands to LoginManager.
 */
package com.cocos.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    private AppActivity activity;

    @Before
    public void startSignedOut() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Logging out is expected to clear the account the stub keeps in a static field across
        // tests, so each test starts signed out.
        LoginManager.logOut();
    }

    /** Plays the sign-in screen: answers with the account's email, or backs out when it is null. */
    private void signInAs(String email) {
        LoginManager.signIn();
        Intent signInScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (email == null) {
            // A null result carries no account extra, so the stub reports the sign-in as
            // cancelled.
            shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_CANCELED, null);
        } else {
            Intent result = new Intent().putExtra("googleSignInAccount", email);
            shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_OK, result);
        }
    }

    @Test
    public void signingInWithAnAccountSignsIn() {
        signInAs("player@example.com");
        assertTrue(LoginManager.getInstance().isSignedIn());
    }

    @Test
    public void backingOutSilentSignInAndLoggingOut() {
        signInAs("player@example.com");
        // Backing out clears the signed-in state but not the account the stub kept from the first
        // sign-in, which is why the silent sign-in below succeeds.
        signInAs(null);
        assertFalse(LoginManager.getInstance().isSignedIn());

        LoginManager.getInstance().signInSilently();
        assertTrue(LoginManager.getInstance().isSignedIn());

        LoginManager.logOut();
        assertFalse(LoginManager.getInstance().isSignedIn());
        LoginManager.getInstance().signInSilently();
        assertFalse(LoginManager.getInstance().isSignedIn());
    }
}
