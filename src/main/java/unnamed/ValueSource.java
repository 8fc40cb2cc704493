package unnamed;

/**
 * A source of one string value, read on every call (the ring for ReportRepository.fetchReports).
 */
public interface ValueSource {
    String value();
}
