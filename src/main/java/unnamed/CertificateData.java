/*
 * Immutable pair of an int resource and a String alias with value equality, so two instances with
 * the same pair behave as one key in hash-based collections.
 */
package unnamed;

public final class CertificateData {
    public final String certificateAlias;
    public final int certificateRes;

    public CertificateData(int certificateRes, String certificateAlias) {
        this.certificateRes = certificateRes;
        this.certificateAlias = certificateAlias;
    }

    @Override
    public final boolean equals(Object n) {
        // Starts as equal so the same-reference case needs no field checks. Both fields must
        // match, and a null alias here throws NullPointerException.
        boolean n2 = true;
        if (this != n) {
            if (n instanceof CertificateData) {
                final CertificateData certificateData = (CertificateData) n;
                if (this.certificateRes != certificateData.certificateRes || !this.certificateAlias.equals(certificateData.certificateAlias)) {
                    n2 = false;
                }
            } else {
                n2 = false;
            }
        }
        return n2;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier. For example, resource 2 and alias hash
        // h give 62 + h, and this stays consistent with equals.
        return Integer.hashCode(this.certificateRes) * 31 + this.certificateAlias.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CertificateData(certificateRes=");
        sb.append(this.certificateRes);
        sb.append(", certificateAlias=");
        sb.append(this.certificateAlias);
        sb.append(")");
        return sb.toString();
    }
}
