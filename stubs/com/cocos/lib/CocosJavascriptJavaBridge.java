// Stand-in for the Cocos engine's JavaScript bridge (the engine is not rebuilt here). No
// JavaScript engine runs behind it: each statement is logged under the tag "CocosJs", so a run
// shows what the game's script receives.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String js) {
        Log.i("CocosJs", js);
    }
}
