package unnamed;

/** A result handed from an ItemResultListener to an ItemResultCallback (ForwardingListener). */
public interface ResultItem {
}
