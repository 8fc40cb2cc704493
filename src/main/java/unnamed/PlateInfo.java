package unnamed;

/**
 * A row of history_info: the car found for a plate. brand holds car_name; both it and year may be
 * null.
 */
public final class PlateInfo {
    public final String plateData;
    public final Integer year;
    public final String brand;

    public PlateInfo(String plateData, Integer year, String brand) {
        this.plateData = plateData;
        this.year = year;
        this.brand = brand;
    }
}
