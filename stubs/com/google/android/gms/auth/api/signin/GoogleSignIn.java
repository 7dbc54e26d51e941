// Stand-in for Google sign-in (the sign-in service is not rebuilt here). The sign-in screen is
// played by the caller: it answers the activity started with GoogleSignInClient.getSignInIntent()
// with RESULT_OK and the account's email as the String extra "googleSignInAccount", or with
// RESULT_CANCELED and no account when the player backs out. A signed-in account is kept until
// sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    /** The status code of a sign-in that the player backed out of. */
    static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount keptAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("googleSignInAccount");
        if (email == null) {
            return Task.failure(new ApiException(SIGN_IN_CANCELLED));
        }
        keptAccount = new GoogleSignInAccount(email);
        return Task.success(keptAccount);
    }
}
