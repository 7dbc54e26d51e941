// Stand-in for the mobile ads SDK's listener for a reward earned by watching an ad.
package l0;

public interface r_2 {

    void a(b1.a_2 reward);
}
