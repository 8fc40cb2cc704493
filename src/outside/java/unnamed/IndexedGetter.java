/*
 * Provider2 that picks one of two stores on each get: index 0 returns the settings store, and
 * every other index returns the stats store.
 */
package unnamed;

public final class IndexedGetter implements Provider2 {

    public final DialogComponent source;
    public final int index;

    public IndexedGetter(DialogComponent source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return source.provideSettingsStore();
            default:
                return source.provideStatsStore();
        }
    }
}
