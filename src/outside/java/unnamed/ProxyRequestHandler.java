/*
 * Adds nothing to BaseModel; it only passes the configuration up.
 */
package unnamed;

public final class ProxyRequestHandler extends BaseModel {

    public ProxyRequestHandler(final ModelConfig realmConfiguration) {
        super(realmConfiguration);
    }

}
