// Stand-in for OkHttp's utilities under a shortened name: hands on to OkHttp 3.14.9.
package u2;

import okhttp3.internal.Util;

public class c_2 {

    /** True when host is an IP address literal. */
    public static boolean I(String host) {
        return Util.verifyAsIpAddress(host);
    }
}
