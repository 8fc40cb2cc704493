/*
 * Base for message handlers: subclasses must implement handle, while validate does nothing unless
 * overridden.
 */
package unnamed;

public abstract class AbstractHandler {
    public static final NoOpValidator DEFAULT = new NoOpValidator();

    public void validate(ValidationRequest valueToValidate, ValidationResult callback) {
        //nothing is done here
    }

    public abstract void handle(HandlerMessage message);
}
