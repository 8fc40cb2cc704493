package carinfo;

import ru.mibevia.numbers.car.info.grabber.parser.autostory.api.AutoStoryCarInfo;

/**
 * The car info the grabber got for a plate: the VIN found for it, the site it was found on, and what
 * the backend answered for that binding (tech info, ownership periods, relevant-to time).
 */
public final class CarInfo {
    public final String carplate;
    public final String vin;
    public final String source;
    public final AutoStoryCarInfo info;

    public CarInfo(String carplate, String vin, String source, AutoStoryCarInfo info) {
        this.carplate = carplate;
        this.vin = vin;
        this.source = source;
        this.info = info;
    }
}
