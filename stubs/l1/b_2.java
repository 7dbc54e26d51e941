// Stand-in for the Google API exception of a failed sign-in, with its status code.
package l1;

public class b_2 extends Exception {

    public b_2(int statusCode) {
        super("sign-in failed with status " + statusCode);
    }
}
