/*
 * Function object that applies an EntryMap to a WorkSpecStore for a fixed DatabaseConnection: id 0
 * adds the entries and every other id removes them. The result is always VoidResult.INSTANCE.
 */
package unnamed;

public final class ConsumerDispatch implements ThrowingFunction {

    public final int id;
    public final WorkSpecStore dispatcher;
    public final DatabaseConnection owner;

    public ConsumerDispatch(final WorkSpecStore coroutineScope,
            final DatabaseConnection dragAndDropState,
            final int id) {
        this.id = id;
        dispatcher = coroutineScope;
        owner = dragAndDropState;
    }

    @Override
    public Object invoke(final Object items) {
        VoidResult unit = VoidResult.INSTANCE;
        WorkSpecStore store = this.dispatcher;
        DatabaseConnection connection = this.owner;
        EntryMap entries = (EntryMap) items;
        switch (id){
            case 0:
                // getClass() fails fast with NullPointerException on null input; an argument that
                // is not an EntryMap has already failed at the cast.
                entries.getClass();
                store.addEntries(connection, entries);

                return unit;
            default:
                entries.getClass();
                store.removeEntries(connection, entries);

                return unit;
        }
    }
}
