/*
 * Abstract base whose subclasses implement visit to accept an ActionVisitor.
 */
package unnamed;

public abstract class ActionHandler {

    public abstract void visit(ActionVisitor visitor);
}
