/*
 * Mutable settings value with field-wise equality and a matching hash. Floats compare through
 * Float.compare and the values array compares by content, so two instances holding equal arrays in
 * different objects are equal.
 */
package unnamed;

import java.util.Arrays;

public final class Configuration2 {
    public boolean enabled;
    public int count;
    public float ratio;
    public int flags;
    public float offset;
    public float[] values;
    public int type;

    @Override
    public boolean equals(Object o) {
        // Identity short-cuts; otherwise null or any other class is unequal, and the fields are
        // compared one by one.
        if (this == o) {
            return true;
        } else if (o != null && Configuration2.class == o.getClass()) {
            Configuration2 other = (Configuration2)o;
            if (this.enabled != other.enabled) {
                return false;
            } else if (this.count != other.count) {
                return false;
            } else if (Float.compare(other.ratio, this.ratio) != 0) {
                return false;
            } else if (this.flags != other.flags) {
                return false;
            } else if (Float.compare(other.offset, this.offset) != 0) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else {
                return Arrays.equals(this.values, other.values);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With type 0 and enabled true, this starts at 1; hashOf is applied only to a nonzero
        // type.
        int result = (this.type != 0 ? ConstraintWidgetUtils.hashOf(this.type) : 0) * 31 + (this.enabled ? 1 : 0);
        float[] values = this.values;
        result = ((result * 31 + (values != null ? Arrays.hashCode(values) : 0)) * 31 + this.count) * 31;
        int ratioHash;
        // 0.0 and -0.0 both hash to 0 here even though Float.compare in equals tells them apart,
        // which stays consistent because unequal objects may share a hash.
        if (this.ratio != 0.0F) {
            ratioHash = Float.floatToIntBits(this.ratio);
        } else {
            ratioHash = 0;
        }

        result = ((result + ratioHash) * 31 + this.flags) * 31;
        int offsetHash = this.offset != 0.0F ? Float.floatToIntBits(this.offset) : 0;
        return (result + offsetHash) * 961;
    }
}
