// Stand-in for the mobile ads SDK's ad request; the stand-in's requests carry no targeting.
package l0;

public class f_2 {

    private f_2() {
    }

    /** The request's builder. */
    public static class a_2 {

        public f_2 c() {
            return new f_2();
        }
    }
}
