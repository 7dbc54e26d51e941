// Stand-in for the Cocos engine's activity (the engine is not rebuilt here): it only makes itself
// the activity that CocosHelper.getActivity() returns.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;

public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CocosHelper.activity = this;
    }
}
