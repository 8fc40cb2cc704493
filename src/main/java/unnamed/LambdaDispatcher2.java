package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several unrelated callbacks chosen by caseId. Each branch casts payload and the
 * argument to its own types, so a mismatched pair fails with ClassCastException. Here: case 2, a
 * new photos count for a ProviderHolder of kind 1; cases 11 and 12, the camera's first-available
 * and equal-to selectors. (The other cases are still outside the build.)
 */
public final class LambdaDispatcher2 implements Function1, ThrowingFunction {
    public final int caseId;
    public final Object payload;

    public LambdaDispatcher2(int i, Object obj) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch (this.caseId) {
            case 2:
                ProviderHolder holder = (ProviderHolder) this.payload;
                Integer num = (Integer) obj;
                ((BundleProperty) holder.state).value = num;
                // Listeners run in the order they were added. They receive getPhotosCount(), not
                // the raw argument.
                Iterator it = ((LinkedHashSet) holder.name).iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(holder.getPhotosCount());
                }
                return Unit.INSTANCE;
            case 11:
                // Callbacks are tried in array order, and the first non-null result is returned.
                // The result is null if all of them return null or the array is empty.
                for (ThrowingFunction callback : (ThrowingFunction[]) this.payload) {
                    callback.getClass();
                    Object result = callback.invoke(obj);
                    if (result != null) {
                        return result;
                    }
                }
                return null;
            case 12:
                // Returns the first element equal to payload. A null result means either no match
                // or a matching null element.
                Object expected = this.payload;
                Iterator elements = ((Iterable) obj).iterator();
                while (elements.hasNext()) {
                    Object next = elements.next();
                    if (Objects2.areEqual(next, expected)) {
                        obj2 = next;
                        break;
                    }
                }
                return obj2;
        }
        return null;
    }
}
