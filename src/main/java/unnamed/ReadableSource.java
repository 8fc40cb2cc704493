/*
 * Declares one operation that reads an int from a CharRow at an index.
 */
package unnamed;

public interface ReadableSource {
   int read(CharRow row, int index);
}
