package unnamed;

/**
 * Base class of Og3Copy, with a copy constructor.
 */
public class Og3Base {
    public Og3Base() {
    }

    public Og3Base(Og3Base other) {
    }
}
