/*
 * A marker interface that adds no members of its own to ViewProvider3.
 */
package unnamed;

public interface Consumable extends ViewProvider3 {}
