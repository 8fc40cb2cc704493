package unnamed;

/**
 * Not cancellable {@link StateHolder2}.
 */
public final class SourceHolder2 implements StateHolder2 {

  /** Delegated {@link Source}. */
  public final Source source;

  /**
   * Creates a new instance.
   *
   * @param source the delegated {@link Source}
   */
  public SourceHolder2(final Source source) {
    super();
    this.source = source;
  }

  @Override
  public final Source getSource() {
    return source;
  }

  @Override
  public final boolean isCancelled() {
    // Always false, so anything polling this holder never stops early.
    return false;
  }

}
