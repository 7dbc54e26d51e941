// Stand-in for OkHttp's platform, as this package's chain cleaner calls it: the cleaner that it
// builds hands on to OkHttp 3.14.9's, built from the trust manager's accepted issuers.
package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public class Platform {

    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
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
