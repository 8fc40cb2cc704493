/*
 * Holds a ComponentContext together with a ComponentCache built with 2 and a ComponentStore, both
 * new for each instance.
 */
package unnamed;

public final class ComponentHolder {
   public final ComponentContext context;
   public final ComponentCache cache;
   public final ComponentStore store;

   public ComponentHolder(ComponentContext context) {
      this.context = context;
      this.cache = new ComponentCache(2);
      this.store = new ComponentStore();
   }
}
