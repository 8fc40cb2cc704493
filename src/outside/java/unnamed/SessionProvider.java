/*
 * Builds one ComponentHolder4 on first request and returns that same instance afterwards,
 * assembling it from the component holder, the component provider's value and the session
 * container's service.
 */
package unnamed;

public final class SessionProvider
{
    public final AppController appController;
    public final Provider2 provider;
    public final ComponentProvider2 componentProvider;
    public final SessionHolder sessionHolder;
    public final ComponentHolder componentHolder;
    public volatile ComponentHolder4 holderInstance;
    public volatile SearchPaging searchPaging;
    
    public SessionProvider(final AppController appController, final Provider2 provider, final ComponentProvider2 componentProvider, final SessionHolder sessionHolder, final ComponentHolder componentHolder) {
        this.appController = appController;
        this.provider = provider;
        this.componentProvider = componentProvider;
        this.sessionHolder = sessionHolder;
        this.componentHolder = componentHolder;
    }
    
    /**
     * Uses double-checked locking on the volatile holderInstance so that concurrent first calls
     * build only one holder.
     */
    public final ComponentHolder4 getHolderInstance() {
        if (this.holderInstance == null) {
            synchronized (this) {
                if (this.holderInstance == null) {
                    final ComponentHolder componentHolder = this.componentHolder;
                    final PlateListProvider first = (PlateListProvider)this.componentProvider.getValue();
                    final Container container = this.sessionHolder.container;
                    ServiceHolder3 service = (ServiceHolder3)container.service;
                    // The container's service is created on demand and written back, so other
                    // users of the container see the same instance.
                    if (service == null) {
                        service = container.createService();
                        container.service = service;
                    }
                    componentHolder.getClass();
                    // The service goes in twice: as the second entry of the provider array, after
                    // the component provider's value, and as the separate last argument.
                    this.holderInstance = new ComponentHolder4(new DatabaseProvider(componentHolder), new PlateListProvider[] { first, service }, service);
                }
            }
        }
        return this.holderInstance;
    }
}
