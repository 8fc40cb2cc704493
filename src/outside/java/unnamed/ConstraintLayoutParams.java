package unnamed;

/**
 * Layout params with left and right anchors. Width and height go to the superclass.
 */
public final class ConstraintLayoutParams extends BackgroundError {
  public MenuAction leftAnchor;
  public MenuAction rightAnchor;

  public ConstraintLayoutParams(int width, int height) {
    super(width, height);
  }
}
