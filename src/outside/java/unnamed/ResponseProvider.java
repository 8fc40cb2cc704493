package unnamed;

public interface ResponseProvider {
    /**
     * Supplies the current Response to whoever holds this provider.
     */
    Response getResponse();
}
