/*
 * Lazily creates and caches one of two Dispatcher instances on a shared GalleryController. Kind 0
 * yields the long-lived dispatcher and any other kind yields the short-lived one. Each get()
 * reuses a dispatcher and its backing holder already stored on the controller. Otherwise it builds
 * them from the controller's context and writes them back, so every later call on the same
 * controller sees the same objects.
 */
package unnamed;

import android.content.Context;

public final class LazyClientFactory implements Provider2 {
    public final int kind;


    public final GalleryController holder;

    public LazyClientFactory(GalleryController holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Dispatcher dispatcher = (Dispatcher)this.holder.longTermDispatcher;
                if (dispatcher == null) {
                    ProviderHolder providerHolder = (ProviderHolder)this.holder.providerHolder;
                    if (providerHolder == null) {
                        Context context = (Context)this.holder.context;
                        // A null context fails here through getClass() before any holder is built.
                        context.getClass();
                        providerHolder = (ProviderHolder)(this.holder.providerHolder = new ProviderHolder(context, "NorlaVia"));
                    }
                    // entries kept for 14 days
                    dispatcher = (Dispatcher)(this.holder.longTermDispatcher = new Dispatcher(new Timestamp2(1209600000L), 10, providerHolder));
                }
                return dispatcher;
            }
            default:
                Dispatcher dispatcher;
                // This branch mirrors kind 0, but it backs the dispatcher with a ServiceHolder3
                // instead of a ProviderHolder, each cached in its own controller field.
                if (((Dispatcher)this.holder.shortTermDispatcher) == null) {
                    ServiceHolder3 serviceHolder;
                    if ((serviceHolder = (ServiceHolder3)this.holder.serviceHolder) == null) {
                        final Context context = (Context)this.holder.context;
                        context.getClass();
                        serviceHolder = (ServiceHolder3)(this.holder.serviceHolder = new ServiceHolder3(context));
                    }
                    // entries kept for 1 hour
                    dispatcher = (Dispatcher)(this.holder.shortTermDispatcher = new Dispatcher(new Timestamp2(3600000L), 10, serviceHolder));
                }
                else {
                    dispatcher = (Dispatcher)this.holder.shortTermDispatcher;
                }
                return dispatcher;
        }
    }
}
