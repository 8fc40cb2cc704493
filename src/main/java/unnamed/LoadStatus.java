/*
 * Three-valued status, LAST, HAS_MORE or FAILED, with no behaviour of its own.
 */
package unnamed;

public enum LoadStatus {
  LAST, HAS_MORE, FAILED
}
