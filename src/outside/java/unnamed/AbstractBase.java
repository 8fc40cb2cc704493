/*
 * Adds nothing to AbstractJob; it only supplies an abstract subtype.
 */
package unnamed;

public abstract class AbstractBase extends AbstractJob {}
