/*
 * Supplies one of four objects from an AppComponent4, chosen by a type code: two channels obtained
 * from the component's StateStore by a ChannelSpec and cached on the component, the component's
 * auto history report, or its channels.
 */
package unnamed;

public final class ComponentProvider3 implements Provider2 {
    public final int type;
    public final AppComponent4 component;

    public ComponentProvider3(AppComponent4 component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override // unnamed.Provider2
    public final Object provide() {
        int type = this.type;
        AppComponent4 component = this.component;
        switch (type) {
            case 0:
                // Double-checked locking on the component: the lock and the second null check stop
                // two concurrent callers from both calling getOrCreateChannel, and later calls
                // return the cached offlineReport without locking.
                if (component.offlineReport == null) {
                    synchronized (component) {
                        if (component.offlineReport == null) {
                            // The spec carries a fixed id, a title and a description shown as
                            // given, standard priority, and 0 as its last argument.
                            component.offlineReport = ((StateStore) component.holder.first)
                                    .getOrCreateChannel(new ChannelSpec("empty_search_result",
                                    "Нашли новые фото",
                                    "Если вы ничего не нашли по госномеру, и в течение суток появится новое фото, мы сообщим вам",
                                    ChannelPriority.STANDARD, 0));
                        }
                    }
                }
                return component.offlineReport;
            case 1:
                return component.getAutoHistoryReport();
            case 2:
                // Built the same way as case 0, but with its own id and an empty description, and
                // cached in reportCache.
                if (component.reportCache == null) {
                    synchronized (component) {
                        if (component.reportCache == null) {
                            component.reportCache = ((StateStore) component.holder.first)
                                    .getOrCreateChannel(new ChannelSpec("common_server",
                                    "Общая информация",
                                    "", ChannelPriority.STANDARD, 0));
                        }
                    }
                }
                return component.reportCache;
            // Any type other than 0, 1 or 2 returns the component's channels, with no caching in
            // this method.
            default:
                return component.channels();
        }
    }
}
