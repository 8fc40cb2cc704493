/*
 * Holds the context, adapter, config and event sink passed in at construction. It builds three
 * services on first request: an IdStore from the config, a title repository from the adapter and
 * session storage from the context. Each getter uses double-checked locking on this over a
 * volatile field, so all callers share one instance. The other public fields are not set by this
 * code.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator {
   public final Context context;
   public final ServiceAdapter environment;
   public final AppConfig config;
   public final EventSink sink;
   public volatile FileCache queue;
   public NotificationContext sessionHolder;
   public volatile SessionStorage storage;
   public volatile TitleProvider repository;
   public volatile Boolean cachedFlag;
   public volatile FileCache spare;
   public SettingsStore settings;
   public TaskWrapper fallback;
   public volatile IdStore cache;
   public int version;

   public ServiceLocator(Context context, ServiceAdapter environment, AppConfig config, EventSink sink) {
      super();
      this.context = context;
      this.environment = environment;
      this.config = config;
      this.sink = sink;
   }

   public final IdStore getCache() {
      // The unlocked check skips the lock once the object exists. The second check, inside the
      // lock, stops two racing threads from both building one, and volatile makes the finished
      // object visible to other threads.
      if (this.cache == null) {
         synchronized(this) {
            if (this.cache == null) {
               AppConfig cfg = this.config;
               this.cache = new DataSourceImpl(15, cfg);
            }
         }
      }

      return this.cache;
   }

   /**
    * Returns the lazily built TitleProvider as a StringSupplier.
    */
   public final StringSupplier getRepository() {
      if (this.repository == null) {
         synchronized(this) {
            if (this.repository == null) {
               ServiceAdapter provider = this.environment;
               this.repository = new TitleProvider(provider);
            }
         }
      }

      return this.repository;
   }

   public final SessionStorage getStorage() {
      if (this.storage == null) {
         synchronized(this) {
            if (this.storage == null) {
               Context ctx = this.context;
               this.storage = new SessionStorage(ctx);
            }
         }
      }

      return this.storage;
   }
}
