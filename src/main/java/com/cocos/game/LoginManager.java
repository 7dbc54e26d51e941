package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import j2.d_2;
import j2.h_2;

/**
 * mSignedInAccount is the only sign-in state. isSignedIn is true only after a successful
 * interactive or silent sign-in, and false after sign-out or any failure.
 */
public class LoginManager {

    /**
     * Links startSignInIntent to the matching case in onActivityResult; other request codes are
     * ignored there.
     */
    private final static int RC_SIGN_IN = 9001;
    private static AppActivity activity;
    private static LoginManager mInstance;

    public GoogleSignInClient mGoogleSignInClient;
    private static final String TAG = "UM.LoginManager";



    public static LoginManager getInstance() {
        if (null == mInstance) mInstance = new LoginManager();
        return mInstance;
    }

    public static void signIn()
    {
        Log.d(TAG, "signIn().....");
        getInstance().startSignInIntent();
    }

    public static void logOut()
    {
        getInstance().signOut();
    }

    GoogleSignInAccount mSignedInAccount = null;

    private void onAccountChanged(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "Sign-in successful! Loading game state from cloud.");
        showSignOutBar();
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        // This is a reference comparison. A new account object for the same user still counts as a
        // change and calls onAccountChanged again.
        if (mSignedInAccount != googleSignInAccount) {

            mSignedInAccount = googleSignInAccount;
            onAccountChanged(googleSignInAccount);

        }
    }

    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
        mSignedInAccount = null;
        showSignInBar();
    }

    private void showSignOutBar() {

    }

    private void showSignInBar() {

    }

    /**
     * Must run before onCreate, which builds the client from this activity. signIn, signInSilently
     * and signOut all use mGoogleSignInClient, so onCreate must run before them.
     */
    public void init(AppActivity activity) {
        Log.d(TAG, "init");
        LoginManager.activity = activity;
    }

    public boolean isSignedIn() {
        return (mSignedInAccount != null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult()...." + requestCode);
        switch (requestCode) {

            case RC_SIGN_IN:

                h_2<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(intent);
                try {
                    // If l1.b_2 is thrown while reading the result, it is handled as a disconnect
                    // and the stored account is cleared.
                    GoogleSignInAccount account = task.l(l1.b_2.class);
                    onConnected(account);
                } catch (l1.b_2 e) {
                    onDisconnected();

                }

                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate.");
        mGoogleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.o)
                        .d(u1.a_2.f)
                .a());
    }

    public void onResume() {
        Log.d(TAG, "onResume()");
    }

    public void onStop() {

    }

    public void signInSilently() {
        Log.d(TAG, "signInSilently().....");
        mGoogleSignInClient.v().b(activity,
                new d_2<GoogleSignInAccount>() {
                    @Override
                    public void a(h_2<GoogleSignInAccount> task) {
                        if (task.o()) {
                            Log.d(TAG, "signInSilently(): success");
                            onConnected(task.k());
                        } else {
                            Log.d(TAG, "signInSilently(): failure", task.j());
                            // A failed silent attempt also clears any previously stored account.
                            onDisconnected();
                        }
                    }
                });    }

    public void signOut()
    {
        Log.d(TAG, "signOut()");
        mGoogleSignInClient.u().b(activity,
                new d_2<Void>() {
                    @Override
                    public void a(h_2<Void> task) {
                        if (task.o()) {
                            Log.d(TAG, "signOut(): success");
                        }

                        // Local state is cleared whether or not the sign-out task succeeded.
                        onDisconnected();
                    }
                });
    }

    private void startSignInIntent() {
        Log.d(TAG, "startSignInIntent().....");
        Intent intent = mGoogleSignInClient.s();
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }


}
