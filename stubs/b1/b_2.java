// Stand-in for the mobile ads SDK's rewarded ad (the ad service is not rebuilt here). A load with a
// unit id always succeeds at once, with no network. Shown, the ad plays on the main looper and is
// watched to its end, unless a test has called closeNextAdEarly(): then the viewer closes the next
// ad early and earns no reward. An ad shows only once.
package b1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l0.f_2;
import l0.l_2;
import l0.m_2;
import l0.r_2;

public class b_2 {

    private static boolean closeNextEarly;

    private final String unitId;
    private l_2 fullScreenCallback;
    private boolean shown;

    private b_2(String unitId) {
        this.unitId = unitId;
    }

    /** For tests only: the viewer closes the next ad shown before its end. */
    public static void closeNextAdEarly() {
        closeNextEarly = true;
    }

    public static void a(Context context, String unitId, f_2 request, c_2 loadCallback) {
        if (unitId == null || unitId.isEmpty()) {
            loadCallback.a(new m_2(1, "Invalid request: missing ad unit id."));
        } else {
            loadCallback.b(new b_2(unitId));
        }
    }

    public void b(l_2 callback) {
        fullScreenCallback = callback;
    }

    public void c(Activity activity, final r_2 rewardListener) {
        if (shown) {
            fullScreenCallback.c(new l0.a_2(1, "The ad for " + unitId + " has already been shown."));
            return;
        }
        shown = true;
        final boolean closedEarly = closeNextEarly;
        closeNextEarly = false;
        fullScreenCallback.e();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!closedEarly) {
                    rewardListener.a(new a_2("reward", 1));
                }
                fullScreenCallback.b();
            }
        });
    }
}
