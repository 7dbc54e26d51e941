// Stand-in for the mobile ads SDK's entry point (the ad service is not rebuilt here): starting it
// needs no network and always completes.
package l0;

import android.content.Context;

import q0.b_2;
import q0.c_2;

public class o_2 {

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
