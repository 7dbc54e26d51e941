// Stand-in for the mobile ads SDK's load callback of a rewarded ad.
package b1;

import l0.m_2;

public abstract class c_2 {

    /** The ad failed to load. */
    public abstract void a(m_2 loadAdError);

    /** The ad loaded. */
    public abstract void b(b_2 rewardedAd);
}
