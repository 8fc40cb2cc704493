/*
 * Exposes an id and a token, and accepts a new StateHolder state.
 */
package unnamed;

public interface Credentials {
	String getId();
	String getToken();
	void setState(StateHolder newState);
}
