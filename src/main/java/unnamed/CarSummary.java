package unnamed;

import java.util.List;

/**
 * The car info of a plate search as shown (PhotoSetSearchWorker): title ("firm model, year"), name,
 * year, details (engine volume, power, colour), the date the data is relevant to, and the
 * registration periods. The last slot is passed null by its only caller.
 */
public final class CarSummary {
    public final String title;
    public final String name;
    public final Integer year;
    public final String details;
    public final String relevantDate;
    public final List registrationPeriods;
    public final Object extra;

    public CarSummary(String title, String name, Integer year, String details, String relevantDate,
                      List registrationPeriods, Object extra) {
        this.title = title;
        this.name = name;
        this.year = year;
        this.details = details;
        this.relevantDate = relevantDate;
        this.registrationPeriods = registrationPeriods;
        this.extra = extra;
    }
}
