package unnamed;

/**
 * The text of a plate view.
 */
public interface PlateTextSource {
    String getPlateText();
}
