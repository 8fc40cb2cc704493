/*
 * Builds service clients on demand, chosen by a type code: types 0 and 1 each wrap a single
 * ServiceDefinition from the lazy dependencies, and any other type wraps every definition in a map
 * and returns them as a ServiceMap. Every client gets the same pool, pool chunk, executor and
 * source from the LazyWrapper.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements Action {
    public final int type;
    public final LazyDependencies dependencies;
    public final LazyWrapper wrapper;

    public ServiceFactory(LazyDependencies dependencies, LazyWrapper wrapper, int type) {
        this.type = type;
        this.dependencies = dependencies;
        this.wrapper = wrapper;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int type = this.type;
        LazyWrapper wrapper = this.wrapper;
        LazyDependencies lazyDependencies = this.dependencies;
        switch (type) {
            case 0:
                // getValue on the lazy yields the definition; requireNonNull makes a missing pool,
                // chunk or executor fail here with NullPointerException rather than inside the
                // client. The same executor object fills both executor parameters.
                return new ServiceClient((ServiceDefinition) lazyDependencies.firstLazy.getValue(),
                        Objects.requireNonNull(wrapper.host.getPool(0)), Objects.requireNonNull(wrapper.host.getPoolChunk()),
                        Objects.requireNonNull((ExecutorService) wrapper.config.host),
                        Objects.requireNonNull((ExecutorService) wrapper.config.host), wrapper.source);
            case 1:
                return new ServiceClient((ServiceDefinition) lazyDependencies.secondLazy.getValue(),
                        Objects.requireNonNull(wrapper.host.getPool(0)), Objects.requireNonNull(wrapper.host.getPoolChunk()),
                        Objects.requireNonNull((ExecutorService) wrapper.config.host),
                        Objects.requireNonNull((ExecutorService) wrapper.config.host), wrapper.source);
            default:
                ZoomStage zoomStage = wrapper.config;
                SearchPaging searchPaging = wrapper.host;
                // In this branch, the wrapper's config and host act as the zoom stage and search
                // paging, supplying the executor and the pools.
                Map services = (Map) lazyDependencies.fourthLazy.getValue();
                // The LinkedHashMap keeps the source map's iteration order and is presized through
                // MapSizing.capacity from the entry count.
                Map linkedHashMap = new LinkedHashMap<>(MapSizing.capacity(services.size()));
                for (Map.Entry entry : (Set<Map.Entry>) services.entrySet()) {
                    Object key = entry.getKey();
                    ServiceDefinition service = (ServiceDefinition) entry.getValue();
                    // Each key gets its own new ServiceClient; an empty source map yields an empty
                    // ServiceMap.
                    linkedHashMap.put(key,
                            new ServiceClient(service, Objects.requireNonNull(searchPaging.getPool(0)),
                            Objects.requireNonNull(searchPaging.getPoolChunk()),
                            Objects.requireNonNull((ExecutorService) zoomStage.host),
                            Objects.requireNonNull((ExecutorService) zoomStage.host), wrapper.source));
                }
                return new ServiceMap(linkedHashMap);
        }
    }
}
