package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public abstract class TransactionRunner {

    /**
     * A date as the server writes a group's date, "dd.MM.yyyy" (for example "15.03.2024"); null
     * when it is missing or does not parse.
     */
    public static LocalDate parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return LocalDate.parse(date, DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
