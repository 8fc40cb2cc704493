/*
 * Abstract base that ties java.util.Collection to CollectionMarker and declares no members of its
 * own.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionBase implements Collection, CollectionMarker {}
