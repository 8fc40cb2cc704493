package unnamed;

/** Something that can be cancelled (CancelSignal, DisposableHolder). */
public interface Cancellable {
    void cancel();
}
