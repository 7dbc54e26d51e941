// Stand-in for the Cocos engine's helper (the engine is not rebuilt here). There is no separate
// game thread: work for it runs on the main thread.
package com.cocos.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CocosHelper {

    static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
