package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * A link to a plate's page; the plate becomes the search mask of the main screen.
 */
public final class PlateLink implements DeepLinkResult {
    public final PlateData plate;

    public PlateLink(PlateData plate) {
        this.plate = plate;
    }
}
