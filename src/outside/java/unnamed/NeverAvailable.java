package unnamed;

/**
 * Always reports unavailable; getComponentHolder passes it into StateHolder3.
 */
public final class NeverAvailable implements AvailabilityCheck {

    @Override
    public final boolean available() {
        return false;
    }
}
