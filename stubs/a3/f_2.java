// Stand-in for OkHttp's platform under a shortened name: its chain cleaner hands on to OkHttp
// 3.14.9's, built from the trust manager's accepted issuers.
package a3;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import app.tls.CertificateChainCleaner;

public class f_2 {

    private static final f_2 PLATFORM = new f_2();

    public static f_2 j() {
        return PLATFORM;
    }

    public CertificateChainCleaner c(X509TrustManager trustManager) {
        final okhttp3.internal.tls.CertificateChainCleaner cleaner =
                okhttp3.internal.tls.CertificateChainCleaner.get(trustManager.getAcceptedIssuers());
        return new CertificateChainCleaner() {
            @Override
            public List<Certificate> cleanChain(List<Certificate> chain, String hostname)
                    throws SSLPeerUnverifiedException {
                return cleaner.clean(chain, hostname);
            }
        };
    }
}
