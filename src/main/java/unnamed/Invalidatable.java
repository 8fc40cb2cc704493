/*
 * Declares one no-argument invalidate method so callers can treat every implementer alike.
 */
package unnamed;

public interface Invalidatable {
 void invalidate();
}
