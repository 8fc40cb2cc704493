/*
 * Fixed-capacity LIFO pool of object references backed by an array and a size counter. matches
 * releases an instance into the pool, rejecting a reference already pooled and refusing when the
 * pool is full. getValue hands back the most recently added instance. addToPool adds with no
 * duplicate check.
 */
package unnamed;

public class ObjectPool implements Selectable {
   public int size;

   public final Object[] items;

   public ObjectPool(int maxPoolSize) {
      super();
      // A capacity of zero or less is passed to Connectivity.fail instead of allocating.
      if (maxPoolSize <= 0) {
         Connectivity.fail("The max pool size must be > 0");
         throw null;
      } else {
         this.items = new Object[maxPoolSize];
      }
   }

   /**
    * Returns false, after reporting an error, if this exact reference is already pooled. Returns
    * false when the pool is full and true once the instance is stored. The duplicate scan compares
    * identity, not equals.
    */
   @Override
   public boolean matches(Object instance) {
      int count = this.size;

      for(int i = 0; i < count; ++i) {
         if (this.items[i] == instance) {
            IdGenerator.error("Already in the pool!");
            return false;
         }
      }

      int next = this.size;
      if (next < this.items.length) {
         this.items[next] = instance;
         this.size = next + 1;
         return true;
      } else {
         return false;
      }
   }

   /**
    * Takes from the top of the stack. Nulling the slot drops the pool's reference. An empty pool
    * returns null. For example, size 2 returns items[1] and leaves size at 1.
    */
   @Override
   public Object getValue() {
      Object pooledInstance;
      if (this.size > 0) {
         Object[] pool = this.items;
         int index = --this.size;
         pooledInstance = pool[index];
         pool[index] = null;
      } else {
         pooledInstance = null;
      }

      return pooledInstance;
   }

   /**
    * When the pool is full the entry is dropped silently.
    */
   public void addToPool(PoolEntry entry) {
      if (this.size < this.items.length) {
         this.items[this.size] = entry;
         ++this.size;
      }

   }

   /**
    * Default capacity of 256 slots.
    */
   public ObjectPool() {
      this.items = new Object[256];
   }
}
