// Stand-in for the Google API exception of a failed sign-in, with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(int statusCode) {
        super("sign-in failed with status " + statusCode);
    }
}
