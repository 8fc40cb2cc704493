/*
 * Declares a boolean canHandle test and createHandler, which returns a FlowBuilder.
 */
package unnamed;

public interface RecognizerFactory {
    FlowBuilder createHandler(q00 work);
    boolean canHandle(lo3 workSpec);
}
