package unnamed;

/**
 * A message an AbstractHandler handles (no member of it is read).
 */
public interface HandlerMessage {
}
