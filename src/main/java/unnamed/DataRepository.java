package unnamed;

/**
 * The search results' data: kept in the screen's state store, or loaded through the API service while the lifecycle holder lives.
 */
public final class DataRepository {
    public final PropertyListener stateStore;
    public final ApiService apiService;
    public final LifecycleCleaner lifecycleHolder;

    public DataRepository(PropertyListener stateStore) {
        this.stateStore = stateStore;
        this.apiService = null;
        this.lifecycleHolder = null;
    }

    public DataRepository(ApiService apiService, LifecycleCleaner lifecycleHolder) {
        this.stateStore = null;
        this.apiService = apiService;
        this.lifecycleHolder = lifecycleHolder;
    }
}
