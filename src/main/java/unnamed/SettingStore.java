/*
 * Contract for an on/off setting that stores keyed values and reports messages.
 */
package unnamed;

public interface SettingStore extends ErrorReporter {

    boolean isEnabled();

    void putValue(Object value, String key);

    void report(String message);

}
