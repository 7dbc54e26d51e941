/*
 * Checks how OkHostnameVerifier matches a host name against a server's certificate: which
 * certificate is read, case, trailing dots, wildcards and IP addresses. Test certificates carry
 * the common name cn.example.com plus the given subject alternative names.
 */
package app.tls;

import static app.tls.OkHostnameVerifier.INSTANCE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;

public class OkHostnameVerifierTest {

    private static X509Certificate certificate(String... subjectAltNames) {
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("cn.example.com");
        for (String name : subjectAltNames) {
            builder.addSubjectAlternativeName(name);
        }
        return builder.build().certificate();
    }

    /** A session whose peer presented these certificates; with none, the peer is unverified. */
    private static SSLSession session(Certificate... peerCertificates) {
        // A dynamic proxy that answers only getPeerCertificates; any other call fails the test
        // with UnsupportedOperationException, so verify is expected to need nothing else from the
        // session.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[] {SSLSession.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getPeerCertificates")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    if (peerCertificates.length == 0) {
                        throw new SSLPeerUnverifiedException("peer not authenticated");
                    }
                    return peerCertificates;
                });
    }

    @Test
    public void verifyMatchesOnlyTheLeafsSubjectAltNames() {
        // Only the first certificate is read: ca.example.com from the second fails, and so does
        // the common name; a host differing only in case matches.
        SSLSession session = session(certificate("www.example.com"), certificate("ca.example.com"));

        assertTrue(INSTANCE.verify("WWW.Example.COM", session));
        assertFalse(INSTANCE.verify("ca.example.com", session));
        assertFalse(INSTANCE.verify("cn.example.com", session));
        // With no peer certificates, getPeerCertificates throws and verify is expected to answer
        // false rather than throw.
        assertFalse(INSTANCE.verify("www.example.com", session()));
    }

    @Test
    public void wildcardCoversExactlyOneLeftMostLabel() {
        X509Certificate wildcard = certificate("*.example.com");

        assertTrue(INSTANCE.verifyCertificate("a.example.com", wildcard));
        assertTrue(INSTANCE.verifyCertificate("a.example.com.", wildcard));
        assertFalse(INSTANCE.verifyCertificate("b.a.example.com", wildcard));
        assertFalse(INSTANCE.verifyCertificate("example.com", wildcard));
        // Besides the cases above, a wildcard inside a label, a second wildcard, or a lone * over
        // one label is refused.
        assertFalse(INSTANCE.verifyHostname("ab.example.com", "a*.example.com"));
        assertFalse(INSTANCE.verifyHostname("a.b.com", "*.*.com"));
        assertFalse(INSTANCE.verifyHostname("com", "*"));
    }

    @Test
    public void ipLiteralsMatchOnlyIpEntries() {
        X509Certificate certificate = certificate("www.example.com", "10.0.0.1");

        assertEquals(List.of("10.0.0.1", "www.example.com"),
                OkHostnameVerifier.getSubjectAltNames(certificate));
        assertTrue(INSTANCE.verifyCertificate("10.0.0.1", certificate));
        assertFalse(INSTANCE.verifyCertificate("10.0.0.2", certificate));
    }
}
