// Stand-in for the mobile ads SDK's ad request; the stand-in's requests carry no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /** The request's builder. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
