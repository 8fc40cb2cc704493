/*
 * Provider keyed by kind. Kind 0 returns the owner's time source. Any other kind returns the
 * owner's JobKey, building it from the sync manager's store on first call and caching it on the
 * owner.
 */
package unnamed;

public final class IndexedProvider implements mg2 {

    public final int kind;
    public final AppComponent3 owner;

    public IndexedProvider(AppComponent3 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        AppComponent3 owner = this.owner;
        switch (kind) {
            case 0:
                return owner.getTimeSource();
            default:
                JobKey vehicleStore = owner.vehicleStore;
                if (vehicleStore == null) {
                    SyncStore store = owner.getSyncManager().getStore();
                    // Null check: a missing store throws before a JobKey is built or cached.
                    store.getClass();
                    vehicleStore = new JobKey(store);
                    owner.vehicleStore = vehicleStore;
                }
                return vehicleStore;
        }
    }
}
