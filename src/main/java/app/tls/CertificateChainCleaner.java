/*
 * Abstract step that turns a peer's certificate chain for a hostname into a cleaned list, or
 * throws SSLPeerUnverifiedException. Instances come from the running Platform for a given trust
 * manager.
 */
package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 *证书链清理器
 *
 */
public abstract class CertificateChainCleaner  {
    public static CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
        return Platform.get().buildCertificateChainCleaner(trustManager);
    }

    public abstract List<Certificate> cleanChain(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;
}
