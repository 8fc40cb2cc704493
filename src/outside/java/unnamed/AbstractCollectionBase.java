/*
 * Abstract base joining java.util.Collection with bf1, adding no members of its own.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase implements Collection, bf1 {}
