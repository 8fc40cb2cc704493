/*
 * Finds, for a given certificate, the trusted root certificate that issued and signed it, by
 * reflectively calling a lookup method on a platform X509TrustManager that yields a TrustAnchor.
 * The trust manager and Method are fixed at construction, and equality and hashing use both, so
 * two indexes over the same manager and method compare equal.
 */
package unnamed;

import okhttp3.internal.tls.TrustRootIndex;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex
{
    public final Method findByIssuerAndSignatureMethod;
    public final X509TrustManager trustManager;

    public CustomTrustRootIndex(final X509TrustManager trustManager, final Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(final X509Certificate x509Certificate) {
        try {
            // The Method is invoked on trustManager with the certificate as its only argument, and
            // its result is taken to be a TrustAnchor whose certificate is returned.
            final Object invoke = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, x509Certificate);
            return ((TrustAnchor)invoke).getTrustedCert();
        }
        catch (IllegalAccessException cause) {
            throw new AssertionError("unable to get issues and signature", cause);
        }
        catch (InvocationTargetException ex) {
            return null;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CustomTrustRootIndex) {
            final CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex)o;
            if (this.trustManager.equals(customTrustRootIndex.trustManager) && this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with method hash 5 and manager hash 2 the result is 5 + 2 * 31 = 67.
        return this.findByIssuerAndSignatureMethod.hashCode() + this.trustManager.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ')';
    }
}
