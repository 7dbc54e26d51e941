// Stand-in for Google sign-in's client (the sign-in service is not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    /** The status code of a silent sign-in with no account kept. */
    static final int SIGN_IN_REQUIRED = 4;

    GoogleSignInClient() {
    }

    /** The Intent that opens the sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Silent sign-in with the kept account. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.keptAccount;
        return account == null
                ? Task.<GoogleSignInAccount>failure(new ApiException(SIGN_IN_REQUIRED))
                : Task.success(account);
    }

    /** Sign-out: forgets the kept account. */
    public Task<Void> signOut() {
        GoogleSignIn.keptAccount = null;
        return Task.success(null);
    }
}
