package unnamed;

/**
 * A read-only property reference (a val's Owner::name with its getter signature).
 */
public class ReadPropertyRef extends PropertyRef {
    public ReadPropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
