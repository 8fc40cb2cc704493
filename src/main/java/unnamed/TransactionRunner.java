package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

public abstract class TransactionRunner {

    /**
     * The group date as an ISO date ("2024-03-15"); null when it is missing or does not parse.
     */
    public static LocalDate parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
