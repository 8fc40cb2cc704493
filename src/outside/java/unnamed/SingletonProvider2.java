/*
 * A supplier keyed by id: 0 builds an image cache, 1 a memory cache sized from the heap limit, 3
 * returns true, and any other id returns false. Every call creates a new object.
 */
package unnamed;

public final class SingletonProvider2 implements Supplier {
    public final int id;

    public SingletonProvider2(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return ImageCache2.createCache(ImageConfig.defaultConfig);
            case 1: {
                final int maxSize;
                // Capping to the int range keeps the sizes chosen below within int.
                final long maxMem = Math.min(Runtime.getRuntime().maxMemory(), 0x7fffffff);
                if (maxMem < 0x1000000) // less than 16mb
                    maxSize = 1024*1024; //  1mb
                else if (maxMem < 0x2000000) // less than 32mb
                    maxSize = 2 * 1024*1024; // 2mb
                else
                    maxSize = 4 * 1024*1024; // 4mb
                // Example: a 24 MB heap limit gives a maxSize of 2 MB and a last argument of 256
                // KB.
                return new LruCache2(maxSize, Integer.MAX_VALUE, maxSize, maxSize / 8);
            }
            case 2:
                return false;
            case 3:
                return true;
            default:
                return false;
        }
    }
}
