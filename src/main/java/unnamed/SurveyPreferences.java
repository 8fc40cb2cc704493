package unnamed;

/**
 * What decides when a survey is offered again: how often the screen was opened since the last
 * survey, and when the survey was last shown (the NPS last-shown preference).
 */
public final class SurveyPreferences {
    public final StoredPreference openCount;
    public final StoredPreference lastShownAt;

    public SurveyPreferences(StoredPreference openCount, StoredPreference lastShownAt) {
        this.openCount = openCount;
        this.lastShownAt = lastShownAt;
    }
}
