/*
 * Singleton that wraps the sign-in client and tracks the signed-in account. init stores the
 * activity, then onCreate builds the client with the games sign-in options plus the app-folder
 * Drive scope; both must run before any sign-in call. Interactive sign-in starts an activity with
 * RC_SIGN_IN and finishes when the host forwards the result to onActivityResult, while silent
 * sign-in and sign-out finish in task listeners. Every path ends in onConnected or onDisconnected,
 * which alone set mSignedInAccount.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LoginManager {

    /**
     * Request code that ties startSignInIntent's activity result back to the case in
     * onActivityResult; other codes are ignored there.
     */
    private final static int RC_SIGN_IN = 9001;
    /**
     * Static, and set by init. Used as the context for the client and as the owner of the task
     * listeners.
     */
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

    /**
     * The current account, or null when signed out or never connected. isSignedIn reads only this.
     */
    GoogleSignInAccount mSignedInAccount = null;

    private void onAccountChanged(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "Sign-in successful! Loading game state from cloud.");
        showSignOutBar();
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        // Compares references, so a fresh account object for the same user still counts as a
        // change and runs onAccountChanged again.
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

    public void init(AppActivity activity) {
        Log.d(TAG, "init");
        LoginManager.activity = activity;
    }

    public boolean isSignedIn() {
        return (mSignedInAccount != null);
    }

    /**
     * The host activity must forward its results here for interactive sign-in to complete.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult()...." + requestCode);
        switch (requestCode) {

            case RC_SIGN_IN:

                Task<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(intent);
                try {
                    // If ApiException is thrown while reading the result, it is handled as a
                    // disconnect and the stored account is cleared.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    onConnected(account);
                } catch (ApiException e) {
                    onDisconnected();

                }

                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate.");
        // activity must already be set by init. Every later sign-in or sign-out call needs the
        // mGoogleSignInClient built here.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                .build());
    }

    public void onResume() {
        Log.d(TAG, "onResume()");
    }

    public void onStop() {

    }

    /**
     * Tries to sign in without showing UI; a failed task clears the account, just as a disconnect
     * does.
     */
    public void signInSilently() {
        Log.d(TAG, "signInSilently().....");
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(activity,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInSilently(): success");
                            onConnected(task.getResult());
                        } else {
                            Log.d(TAG, "signInSilently(): failure", task.getException());
                            onDisconnected();
                        }
                    }
                });    }

    public void signOut()
    {
        Log.d(TAG, "signOut()");
        mGoogleSignInClient.signOut().addOnCompleteListener(activity,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signOut(): success");
                        }

                        // Runs whether or not the sign-out task succeeded, so local state is
                        // always cleared.
                        onDisconnected();
                    }
                });
    }

    private void startSignInIntent() {
        Log.d(TAG, "startSignInIntent().....");
        Intent intent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }


}
