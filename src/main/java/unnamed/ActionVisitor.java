package unnamed;

/** Visitor handed to ActionHandler.visit (marker; its users call no members). */
public interface ActionVisitor {
}
