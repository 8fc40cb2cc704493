/*
 * Abstract base joining java.util.Collection with CollectionMarker; it declares no members of its
 * own.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractItemCollection implements Collection, CollectionMarker {
}
