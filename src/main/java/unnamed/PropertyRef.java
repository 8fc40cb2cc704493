package unnamed;

/**
 * A property reference (Owner::name with its getter signature), the KProperty handed to a delegate's
 * getValue/setValue as the property it stands for.
 */
public class PropertyRef {
    public final Class owner;
    public final String name;
    public final String signature;

    public PropertyRef(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
