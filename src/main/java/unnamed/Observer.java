package unnamed;

/**
 * Marker for the objects a view or dialog binding hands back to its owner (a presenter, a dialog
 * binder, a holder's observer): its users only keep and cast it, they call nothing on it.
 */
public interface Observer {
}
