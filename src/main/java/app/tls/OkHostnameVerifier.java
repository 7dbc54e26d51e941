package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    private OkHostnameVerifier() {
    }

    /**
     * Returns a list containing all of the {@code subjectAltName} DNS names and IP Addresses
     * in {@code certificate}.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // 7 and 2 are the X.509 GeneralName tags for IP addresses and DNS names. IP entries come
        // first in the result, then DNS names. Each call re-reads the certificate's name
        // collection.
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, 7 /* iPAddress */);
        List<String> altDNSNames = getSubjectAltNamesOfType(certificate, 2 /* dNSName */);
        List<String> result = new ArrayList<>(altIpaNames.size() + altDNSNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDNSNames);
        return result;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // No extension or a parse failure gives an empty list, so the host then matches
            // nothing.
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Each entry is a list of type then value; null or short entries are skipped.
                if (entry == null || entry.size() < 2) continue;
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) continue;
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean verifyDnsNames(String host, X509Certificate certificate) {
        // verifyHostname lowercases only the pattern, so the host is lowercased here once.
        // Locale.US keeps the result independent of the device's case rules.
        host = host.toLowerCase(Locale.US);
        for (String dnsName : getSubjectAltNamesOfType(certificate, 2 /* dNSName */)) {
            if (verifyHostname(host, dnsName)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyIpAddresses(String host, X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, 7 /* iPAddress */);
        for (int i = 0, size = altIpaNames.size(); i < size; i++) {
            // IP literals are compared as text, ignoring case for hex digits. Two spellings of the
            // same address do not match.
            if (host.equalsIgnoreCase(altIpaNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyCertificate(String host, X509Certificate certificate) {
        // Only subjectAltName entries are checked; the subject common name is never consulted.
        return Util.verifyAsIpAddress(host)
                ? verifyIpAddresses(host, certificate)
                : verifyDnsNames(host, certificate);
    }

    /**
     * Returns true if {@code hostName} matches the domain name {@code pattern}.
     */
    public boolean verifyHostname(String hostname, String pattern) {
        // Basic sanity checks
        if ((hostname == null) || (hostname.length() == 0) || (hostname.startsWith(".")) || (hostname
                .endsWith(
                        ".."))) {
            // Invalid domain name
            return false;
        }
        if ((pattern == null) || (pattern.length() == 0) || (pattern.startsWith(".")) || (pattern
                .endsWith(
                        ".."))) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute.
        // www.android.com matches www.android.com
        // www.android.com matches www.android.com.
        // www.android.com. matches www.android.com.
        // www.android.com. matches www.android.com
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute domain names.

        pattern = pattern.toLowerCase(Locale.US);
        // pattern is now in lower case -- domain names are case-insensitive.

        if (!pattern.contains("*")) {
            // Not a wildcard pattern -- hostname and pattern must match exactly.
            return hostname.equals(pattern);
        }
        // Wildcard pattern

        // WILDCARD PATTERN RULES:
        // 1. Asterisk (*) is only permitted in the left-most domain name label and must be the
        //    only character in that label (i.e., must match the whole left-most label).
        //    For example, *.example.com is permitted, while *a.example.com, a*.example.com,
        //    a*b.example.com, a.*.example.com are not permitted.
        // 2. Asterisk (*) cannot match across domain name labels.
        //    For example, *.example.com matches test.example.com but does not match
        //    sub.test.example.com.
        // 3. Wildcard patterns for single-label domain names are not permitted.

        if ((!pattern.startsWith("*.")) || (pattern.indexOf('*', 1) != -1)) {
            // Asterisk (*) is only permitted in the left-most domain name label and must be the only
            // character in that label
            return false;
        }

        // hostname must be at least as long as the pattern because asterisk must match the whole
        // left-most label and hostname starts with a non-empty label.
        if (hostname.length() < pattern.length()) {
            // hostname too short
            return false;
        }

        if ("*.".equals(pattern)) {
            // Wildcard pattern for single-label domain name
            return false;
        }

        // Try to match the pattern and hostname starting from the right edge
        // E.g.,    www.android.com matches *.android.com
        //          www.test.example.com does not match *.example.com
        int suffixLength = pattern.length() - 1; // pattern starts with *, hence -1
        int suffixStartIndexInHostname = hostname.length() - suffixLength;

        if (!hostname.endsWith(pattern.substring(1))) {
            // Remaining suffix (i.e., while matching from right to left) does not match
            return false;
        }

        // The start index is at least 1 because the hostname is no shorter than the pattern. At 1
        // the wildcard covers a single character, so no dot search is needed.
        if (suffixStartIndexInHostname > 1) {
            // Asterisk does not match across labels (dots).
            // E.g., hostname=bad.test.example.com, pattern=*.example.com should not be matched
            int firstNonMatchingCharIndexInHostname = suffixStartIndexInHostname - 1;
            // Example: "bad.test.example.com." with "*.example.com." starts the suffix at 8.
            // Searching back from 7 finds the dot at 3, so the match is rejected.
            if (hostname.lastIndexOf('.', firstNonMatchingCharIndexInHostname)
                    != -1) {
                // There is a dot (.) between suffix and the first non-matching character
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the leaf certificate is checked. SSLPeerUnverifiedException is an SSLException,
            // so an unauthenticated session yields false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyCertificate(host, certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
