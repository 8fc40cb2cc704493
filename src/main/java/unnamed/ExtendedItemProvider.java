/*
 * Marker interface that adds no members to BaseItemProvider.
 */
package unnamed;

public interface ExtendedItemProvider extends BaseItemProvider {

}
