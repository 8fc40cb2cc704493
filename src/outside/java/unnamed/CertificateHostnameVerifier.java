package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public static List getSubjectAlternativeNames(X509Certificate certificate, int type) {
        try {
            Collection subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                ArrayList result = new ArrayList();
                for (List list : (Collection<List>) subjectAlternativeNames) {
                    if (!(list == null || list.size() < 2 || !ObjectUtils.equalsInt(list.get(0), type))) {
                        Object value = list.get(1);
                        if (value != null) {
                            result.add((String)value);
                        }
                    }
                }
                return result;
            }
        } catch (CertificateParsingException ignored) {
        }
        return EmptyList.EMPTY;
    }

    // The UTF-8 size equals the char count only for pure ASCII text.
    public static boolean isAscii(String string) {
        int length = string.length();
        int endIndex = string.length();
        if (endIndex >= 0) {
            if (endIndex > string.length()) {
                StringBuilder sb = ConstraintWidgetUtils.beginMessage(
                        endIndex, "endIndex > string.length: ", " > ");
                sb.append(string.length());
                throw new IllegalArgumentException(sb.toString().toString());
            } else {
                long byteCount = 0;
                int i = 0;
                while (i < endIndex) {
                    char charAt = string.charAt(i);
                    if (charAt < 128) {
                        byteCount++;
                    } else if (charAt < 2048) {
                        byteCount += 2;
                    } else if (charAt < 55296 || charAt > 57343) {
                        byteCount += 3;
                    } else {
                        int nextIndex = i + 1;
                        char next = nextIndex < endIndex ? string.charAt(nextIndex) : '\u0000';
                        if (charAt > 56319 || next < 56320 || next > 57343) {
                            byteCount++;
                            i = nextIndex;
                        } else {
                            byteCount += 4;
                            i += 2;
                        }
                        continue;
                    }
                    i++;
                }
                return length == (int) byteCount;
            }
        } else {
            Connectivity.checkRange(
                    ConstraintWidgetUtils.message(endIndex, "endIndex < beginIndex: ", " < 0"));
            return false;
        }
    }

    public static boolean matchesHostname(String hostName, X509Certificate certificate) {
        CompiledPattern address = AddressUtils.ADDRESS;
        if (address.pattern.matcher(hostName).matches()) {
            String normalizedHost = AddressUtils.normalize(hostName);
            List subjectAlternativeNames = getSubjectAlternativeNames(certificate, 7);
            if (subjectAlternativeNames.isEmpty()) {
                return false;
            }
            Iterator iterator = subjectAlternativeNames.iterator();
            while (iterator.hasNext()) {
                if (ObjectUtils.equalsInt(normalizedHost,
                        AddressUtils.normalize((String) iterator.next()))) {
                    return true;
                }
            }
            return false;
        }
        if (isAscii(hostName)) {
            hostName = hostName.toLowerCase(Locale.US);
        }
        List subjectAlternativeNames2 = getSubjectAlternativeNames(certificate, 2);
        if (subjectAlternativeNames2.isEmpty()) {
            return false;
        }
        Iterator it = subjectAlternativeNames2.iterator();
        while (it.hasNext()) {
            String pattern = (String) it.next();
            boolean matches = false;
            if (!hostName.isEmpty() &&
                    !StringHelper.startsWith(hostName, ".", false) &&
                    !hostName.endsWith("..") && pattern != null &&
                    !pattern.isEmpty() &&
                    !StringHelper.startsWith(pattern, ".", false) &&
                    !pattern.endsWith("..")) {
                String absoluteHost = hostName;
                if (!absoluteHost.endsWith(".")) {
                    absoluteHost = absoluteHost.concat(".");
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern.concat(".");
                }
                if (isAscii(pattern)) {
                    Locale locale = Locale.US;
                    pattern = pattern.toLowerCase(locale);
                }
                if (!StringUtils.contains(pattern, "*", false)) {
                    matches = absoluteHost.equals(pattern);
                } else if (StringHelper.startsWith(pattern, "*.", false) &&
                        StringUtils.indexOf(pattern, '*', 1, 4) == -1 &&
                        absoluteHost.length() >= pattern.length() &&
                        !"*.".equals(pattern)) {
                    String suffix = pattern.substring(1);
                    if (absoluteHost.endsWith(suffix)) {
                        int prefixLength = absoluteHost.length() - suffix.length();
                        // the wildcard may only stand for a single label
                        matches = prefixLength <= 0 || StringUtils.lastIndexOf(
                                absoluteHost, '.', prefixLength - 1, 4) == -1;
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String hostName, SSLSession sslSession) {
        if (isAscii(hostName)) {
            try {
                Certificate certificate = sslSession.getPeerCertificates()[0];
                return matchesHostname(hostName, (X509Certificate) certificate);
            } catch (SSLException ignored) {
                return false;
            }
        } else {
            return false;
        }
    }
}
