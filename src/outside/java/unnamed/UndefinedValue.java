/*
 * A script value for undefined. Its Boolean result is false, its Double result NaN and its String
 * result "undefined", and d returns null instead of an iterator. Calling any function on it throws
 * IllegalStateException naming that function, and all instances are equal to one another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final ScriptValue b() {
        return ScriptValue.d;
    }

    @Override
    public final Boolean c() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator d() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof UndefinedValue;
    }

    @Override
    public final ScriptValue f(String name, ScriptContext context, ArrayList list) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public final Double zzh() {
        return Double.NaN;
    }

    @Override
    public final String zzi() {
        return "undefined";
    }
}
