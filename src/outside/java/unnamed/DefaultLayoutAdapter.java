/*
 * Concrete model that adds nothing to BaseModel and only passes its config to the superclass.
 */
package unnamed;

public final class DefaultLayoutAdapter extends BaseModel {
    public DefaultLayoutAdapter(final ModelConfig config) {
        super(config);
    }
}
