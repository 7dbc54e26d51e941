// Stand-in for Google sign-in's client (the sign-in service is not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import j2.h_2;
import l1.b_2;

public class GoogleSignInClient {

    /** The status code of a silent sign-in with no account kept. */
    static final int SIGN_IN_REQUIRED = 4;

    GoogleSignInClient() {
    }

    /** The Intent that opens the sign-in screen. */
    public Intent s() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Silent sign-in with the kept account. */
    public h_2<GoogleSignInAccount> v() {
        GoogleSignInAccount account = GoogleSignIn.keptAccount;
        return account == null ? h_2.<GoogleSignInAccount>failure(new b_2(SIGN_IN_REQUIRED))
                : h_2.success(account);
    }

    /** Sign-out: forgets the kept account. */
    public h_2<Void> u() {
        GoogleSignIn.keptAccount = null;
        return h_2.success(null);
    }
}
