/*
 * Holds image loader settings with their defaults: AUTO priority, memory cache and cache allowed,
 * maxSize -1, a fresh request coalescer, and a decoder factory holding its own provider and search
 * state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageLoaderBuilder {
  public final Context context;
  public FrLogger2 logger;
  public Priority priority;
  public Bitmap.Config config;
  public final boolean allowMemoryCache;
  public MemoryPolicy memoryPolicy;
  public final int maxSize;
  public final StateHolder3 decoderFactory;
  public final boolean allowCache;
  public final StreamSubject requestCoalescer;

  /**
   * Only logger, priority, config and memoryPolicy can change after construction; the other fields
   * are final.
   */
  public ImageLoaderBuilder(Context context) {
    context.getClass();
    this.priority = Priority.AUTO;
    this.allowMemoryCache = true;
    this.maxSize = -1;
    StateHolder3 holder = new StateHolder3(23, false);
    holder.provider = new SingletonProvider2(2);
    holder.state = new SearchState();
    this.decoderFactory = holder;
    this.allowCache = true;
    this.requestCoalescer = new StreamSubject();
    this.context = context;
  }

}
