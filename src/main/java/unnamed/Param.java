package unnamed;

/**
 * One request parameter: a name and its value (sent as String.valueOf(value)).
 */
public final class Param {
    public final String name;
    public final Object value;

    public Param(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
