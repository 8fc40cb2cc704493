/*
 * Holds six dependencies fixed at construction plus volatile slots for lazily built objects;
 * getJobKey fills its slot on first use.
 */
package unnamed;

public final class DependencyContainer
{
    public final ComponentHolder4 componentHolder;
    public final ReportRepository reportRepository;
    public final StateHolder3 firstStateHolder;
    public final StateHolder3 secondStateHolder;
    public final ValueHolder valueHolder;
    public final ItemCache itemCache;
    public ConfigStore configStore;
    public volatile ItemCache cachedItemCache;
    public volatile DispatcherRegistrar dispatcherRegistrar;
    public volatile JobKey jobKey;
    public volatile ReportRepository cachedReportRepository;
    public volatile StateHolder3 cachedFirstStateHolder;
    public volatile ValueHolder cachedValueHolder;
    public volatile StateHolder3 cachedSecondStateHolder;
    public volatile ComponentHolder4 cachedComponentHolder;
    
    public DependencyContainer(final ComponentHolder4 componentHolder, final ReportRepository reportRepository, final StateHolder3 firstStateHolder, final StateHolder3 secondStateHolder, final ValueHolder valueHolder, final ItemCache itemCache) {
        this.componentHolder = componentHolder;
        this.reportRepository = reportRepository;
        this.firstStateHolder = firstStateHolder;
        this.secondStateHolder = secondStateHolder;
        this.valueHolder = valueHolder;
        this.itemCache = itemCache;
    }
    
    /**
     * Double-checked locking: the unlocked read keeps later calls cheap, the second check under
     * the lock stops two racing threads from each creating a JobKey, and the volatile field makes
     * the fully built key visible to other threads.
     */
    public final JobKey getJobKey() {
        if (this.jobKey == null) {
            synchronized (this) {
                if (this.jobKey == null) {
                    this.jobKey = new JobKey(29);
                }
            }
        }
        return this.jobKey;
    }
}
