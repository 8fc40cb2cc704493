/*
 * A Function0 that runs one of three actions, chosen by index, on an owning PlateList2 and one
 * HistoryItem, and always returns Unit. The owner's handler fields and holderAdapter are read only
 * when invoke() runs, so changes to them after construction are seen.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {

    public final int index;
    public final PlateList2 owner;
    public final HistoryItem argument;

    public ActionRunner(PlateList2 owner, HistoryItem arg, int i) {
        this.index = i;
        this.owner = owner;
        this.argument = arg;
    }

    @Override
    public Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        HistoryItem arg = this.argument;
        PlateList2 owner = this.owner;
        switch (i) {
            case 0:
                // Indexes 0 and 1 pass arg.plate to the primary or secondary handler and do
                // nothing when that handler is null.
                PlateEventHandler handler = owner.primaryHandler;
                if (handler != null) {
                    handler.invoke(arg.plate);
                }
                return unit;
            case 1:
                PlateEventHandler handler2 = owner.secondaryHandler;
                if (handler2 != null) {
                    handler2.invoke(arg.plate);
                }
                return unit;
            default:
                // Every other index writes the plate's number string into the value field of the
                // adapter's BundleProperty delegate.
                String number = arg.plate.number();
                HolderAdapter adapter = owner.holderAdapter;
                hf1 property = PlateList2.delegatedProperties[0];
                // Throws on a null adapter or property before the write.
                adapter.getClass();
                property.getClass();
                ((BundleProperty) adapter.delegate).value = number;
                return unit;
        }
    }
}
