package unnamed;

/** A view a ScreenContract binds to (marker; its users call no members). */
public interface ScreenView {
}
