// Stand-in for the mobile ads SDK's full-screen callback of an ad being shown.
package l0;

public interface l_2 {

    /** The ad failed to show. */
    void c(a_2 adError);

    /** The ad was dismissed. */
    void b();

    /** The ad was shown. */
    void e();
}
