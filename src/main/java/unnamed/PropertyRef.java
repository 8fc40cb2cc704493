package unnamed;

/**
 * A property reference without a receiver (Owner::name with its getter signature), the KProperty
 * handed to a delegate's getValue/setValue as the property it stands for.
 */
public class PropertyRef extends PropertyReference {
    public PropertyRef(Class owner, String name, String signature) {
        super(0, 0, owner, null, name, signature);
    }
}
