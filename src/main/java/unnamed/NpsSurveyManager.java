package unnamed;

/**
 * The fields are untyped, and what they hold depends on which constructor filled them. Each method
 * casts them to the types it needs, so a method only works on an instance built for it.
 */
public final class NpsSurveyManager {
    public Object appContext;
    public Object settings;
    public Object clockSource;
    public Object eventLog;
    public Object frameMap;
    public Object listener;
    public Object store;

    public NpsSurveyManager() {
    }
}
