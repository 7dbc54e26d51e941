// Stand-in for the mobile ads SDK's listener for the end of its initialisation.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
