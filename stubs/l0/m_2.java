// Stand-in for the mobile ads SDK's error for an ad that failed to load.
package l0;

public class m_2 extends a_2 {

    public m_2(int code, String message) {
        super(code, message);
    }
}
