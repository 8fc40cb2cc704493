package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several unrelated callbacks chosen by caseId. Each branch casts payload and the
 * argument to its own types, so a mismatched pair fails with ClassCastException. Here: case 2, a
 * new photos count for a ProviderHolder of kind 1. (The other cases are still outside the build.)
 */
public final class LambdaDispatcher2 implements Function1 {
    public final int caseId;
    public final Object payload;

    public LambdaDispatcher2(int i, Object obj) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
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
        }
        return null;
    }
}
