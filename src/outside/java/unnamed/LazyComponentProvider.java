/*
 * Builds a PhotoSearchRepository the first time getPhotoSearcher is called and caches it in a
 * volatile field. Double-checked locking means concurrent first calls create only one instance.
 * Dependencies are stored as plain Objects and cast only at build time.
 */
package unnamed;

import drom.inject.workmanager.ArchyInjectWorker;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

public final class LazyComponentProvider implements Provider3 {

    public volatile Object cachedValue;
    public final Object worker;
    public final Object prefs;
    public final Object repository;
    public final Object api;

    /**
     * The four arguments are later cast to AppController, JsonConverterFactory, ErrorReporter and
     * TokenHolder in this order. A wrong type therefore fails with ClassCastException on the first
     * getPhotoSearcher call, not here.
     */
    public LazyComponentProvider(Object repository, Object getDependencies, Object config, Object passwordHolder) {
        this.worker = repository;
        this.prefs = getDependencies;
        this.repository = config;
        this.api = passwordHolder;
    }

    public PhotoSearchRepository getPhotoSearcher() {
        Object obj = this.cachedValue;
        // This unlocked read is the fast path once the instance exists; volatile makes a non-null
        // value a fully built repository.
        if (((PhotoSearchRepository) obj) == null) {
            synchronized (this) {
                // Re-reading under the lock stops a second thread that waited on the monitor from
                // building another instance.
                obj = this.cachedValue;
                if (((PhotoSearchRepository) obj) == null) {
                    AppController context = (AppController) this.worker;
                    JsonConverterFactory json = (JsonConverterFactory) this.prefs;
                    HttpClientProvider httpClient = new HttpClientProvider(3);
                    ErrorReporter errorReporter = (ErrorReporter) this.repository;
                    TokenHolder tokenHolder = (TokenHolder) this.api;
                    // These getClass calls throw NullPointerException for a null dependency before
                    // anything is built.
                    context.getClass();
                    json.getClass();
                    errorReporter.getClass();
                    tokenHolder.getClass();
                    obj = new PhotoSearchRepository(context, json, httpClient, errorReporter,
                            new BoundPropertyRef(0, 16, SharedState.class, tokenHolder.tokenState, "value", "getValue()Ljava/lang/Object;"));
                    // Published only after the constructor returns, so other threads never see a
                    // partly built repository.
                    this.cachedValue = obj;
                }
            }
        }
        return (PhotoSearchRepository) obj;
    }
}
