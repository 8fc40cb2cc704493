package unnamed;

/**
 * A click on a NumberPlateView; plate is the plate it shows (ClickDispatcher kind 12).
 */
public interface PlateClickListener {
    void onPlateClick(PlateKey plate);
}
