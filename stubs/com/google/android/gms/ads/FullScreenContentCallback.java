// Stand-in for the mobile ads SDK's full-screen callback of an ad being shown.
package com.google.android.gms.ads;

public interface FullScreenContentCallback {

    /** The ad failed to show. */
    void onAdFailedToShowFullScreenContent(AdError adError);

    /** The ad was dismissed. */
    void onAdDismissedFullScreenContent();

    /** The ad was shown. */
    void onAdShowedFullScreenContent();
}
