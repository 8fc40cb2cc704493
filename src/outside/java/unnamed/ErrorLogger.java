/*
 * Routes error reports behind the SettingStore interface to Firebase Crashlytics when type is 0,
 * and to logcat at debug level otherwise. The only constructor shown fixes type 0 and keeps a
 * ServiceHolder3. The FirebaseCrashlytics instance is fetched by reading that holder's secondary
 * field as a j53. The instance may be null, and each Crashlytics call is skipped when it is.
 * isEnabled on type 0 also makes the primary Reporter's initializer ensure it is initialized
 * before it answers true.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ErrorLogger implements SettingStore {
    public final int type;
    public final Object state;

    /**
     * Because type is fixed at 0, every switch below takes its Crashlytics branch for objects
     * built here.
     */
    public ErrorLogger(ServiceHolder3 holder) {
        this.type = 0;
        this.state = holder;
    }

    @Override // unnamed.SettingStore
    public final void report(String str) {
        // Only type 0 acts, by setting the Crashlytics user id to str. Other types do nothing.
        switch (this.type) {
            case 0:
                ServiceHolder3 serviceHolder3 = (ServiceHolder3) this.state;
                serviceHolder3.getClass();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) ((j53) serviceHolder3.secondary).getValue();
                if (firebaseCrashlytics != null) {
                    firebaseCrashlytics.setUserId(str);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.SettingStore
    public final void recordException(Throwable th) {
        int i = this.type;
        Object obj = this.state;
        // A null throwable fails here for any type, before the switch.
        th.getClass();
        // Only type 0 records the exception. Other types drop it silently.
        switch (i) {
            case 0:
                ServiceHolder3 serviceHolder3 = (ServiceHolder3) obj;
                serviceHolder3.getClass();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) ((j53) serviceHolder3.secondary).getValue();
                if (firebaseCrashlytics != null) {
                    firebaseCrashlytics.recordException(th);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.SettingStore
    public final void putValue(Object obj, String str) {
        // A null key fails first. The value is stored as its String.valueOf text, so a null value
        // becomes "null".
        str.getClass();
        int i = this.type;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                ServiceHolder3 serviceHolder3 = (ServiceHolder3) obj2;
                serviceHolder3.getClass();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) ((j53) serviceHolder3.secondary).getValue();
                if (firebaseCrashlytics != null) {
                    firebaseCrashlytics.setCustomKey(str, String.valueOf(obj));
                    return;
                }
                return;
        }
    }

    @Override // unnamed.SettingStore
    public final boolean isEnabled() {
        // Type 0 runs the reporter's initializer before reporting true. Other types return false
        // with no side effect.
        switch (this.type) {
            case 0:
                ((Reporter) ((ServiceHolder3) this.state).primary).initializer.ensureInitialized();
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.SettingStore
    public final void logMessage(String str) {
        // Type 0 appends str to the Crashlytics log. Other types write it to logcat.
        switch (this.type) {
            case 0:
                ServiceHolder3 serviceHolder3 = (ServiceHolder3) this.state;
                serviceHolder3.getClass();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) ((j53) serviceHolder3.secondary).getValue();
                if (firebaseCrashlytics != null) {
                    firebaseCrashlytics.log(str);
                    return;
                }
                return;
            default:
                Log.d("LogcatErrorTracker", str);
                return;
        }
    }

    @Override // unnamed.SettingStore
    public final void logException(Throwable th) {
        // A null throwable fails here, before either branch.
        th.getClass();
        switch (this.type) {
            case 0:
                ServiceHolder3 serviceHolder3 = (ServiceHolder3) this.state;
                serviceHolder3.getClass();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) ((j53) serviceHolder3.secondary).getValue();
                if (firebaseCrashlytics != null) {
                    // Crashlytics gets only the throwable's text, for example "exception ->
                    // java.io.IOException: timeout", not a recorded exception. recordException
                    // handles that case.
                    firebaseCrashlytics.log("exception -> " + th);
                    return;
                }
                return;
            default:
                // Passing th to Log.d prints its stack trace along with the message.
                Log.d("LogcatErrorTracker", th.toString(), th);
                return;
        }
    }

    @Override // unnamed.SettingStore
    public final void logBackgroundError(BackgroundError backgroundError) {
        // A null error fails here, before either branch.
        backgroundError.getClass();
        switch (this.type) {
            case 0:
                // This reuses logMessage, so the text reaches Crashlytics only when the instance
                // is present.
                logMessage("bg exception -> " + backgroundError);
                return;
            default:
                Log.d("LogcatErrorTracker", "bg error -> " + backgroundError);
                return;
        }
    }
}
