/*
 * Single-method contract that turns a FlowRequest into a Request.
 */
package unnamed;

public interface RequestFactory {
    Request createRequest(FlowRequest req);
}
