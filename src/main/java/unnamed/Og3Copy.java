/*
 * Final Og3Base subclass that either starts empty or hands an existing Og3Base to the base
 * constructor.
 */
package unnamed;

public final class Og3Copy extends Og3Base {
    public Og3Copy() {
    }

    public Og3Copy(Og3Base og3Base) {
        super(og3Base);
    }
}
