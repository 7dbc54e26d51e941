package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;

public class CertificateChainCleanerTest {

    /**
     * certificateAuthority(1) lets ROOT have one CA below it; INTERMEDIATE, at 0, may sign only
     * end certificates such as LEAF.
     */
    private static final HeldCertificate ROOT =
            new HeldCertificate.Builder().commonName("root").certificateAuthority(1).build();
    private static final HeldCertificate INTERMEDIATE = new HeldCertificate.Builder()
            .commonName("intermediate").certificateAuthority(0).signedBy(ROOT).build();
    private static final HeldCertificate LEAF = new HeldCertificate.Builder()
            .addSubjectAlternativeName("www.example.com").signedBy(INTERMEDIATE).build();

    private static X509TrustManager trusting(HeldCertificate root) {
        return new HandshakeCertificates.Builder().addTrustedCertificate(root.certificate()).build()
                .trustManager();
    }

    @Test
    public void cleanChainRunsFromTheLeafToATrustedRoot() throws Exception {
        // A self-signed certificate that signed nothing in the chain: it is expected to be
        // dropped, while ROOT, never sent by the server, is added from the trust manager.
        HeldCertificate stray = new HeldCertificate.Builder().commonName("stray").build();
        List<Certificate> chain = List.of(LEAF.certificate(), stray.certificate(),
                INTERMEDIATE.certificate());

        assertEquals(List.of(LEAF.certificate(), INTERMEDIATE.certificate(), ROOT.certificate()),
                CertificateChainCleaner.forTrustManager(trusting(ROOT))
                        .cleanChain(chain, "www.example.com"));
    }

    @Test
    public void chainReachingNoTrustedRootIsRejected() {
        HeldCertificate otherRoot =
                new HeldCertificate.Builder().commonName("other root").certificateAuthority(1).build();
        CertificateChainCleaner cleaner = CertificateChainCleaner.forTrustManager(trusting(otherRoot));

        assertThrows(SSLPeerUnverifiedException.class, () -> cleaner.cleanChain(
                List.of(LEAF.certificate(), INTERMEDIATE.certificate()), "www.example.com"));
    }
}
