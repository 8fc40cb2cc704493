/*
 * Plays three roles. As ProfileInstaller diagnostics it logs a compressed-profile notice and maps
 * result codes to names. As an options-menu spec it supplies a fixed menu resource and wraps one
 * found menu item in a Container inside a PoolsHolder. As a corruption policy it rethrows every
 * CorruptionException unchecked, so no replacement value is ever returned.
 */
package unnamed;

import android.util.Log;
import android.view.Menu;

import androidx.datastore.core.CorruptionException;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Objects;

public final class PlateHelper implements CorruptionPolicy, InstallDiagnostics, OptionsMenuSpec {

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int i, Object obj) {
        String str;
        // Codes 1–8, 10 and 11 have names; 9 and any other code log an empty message at debug
        // level.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                switch (i) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        // For codes 6–8 obj must be a Throwable or null, or the cast throws ClassCastException; it
        // is passed to SentryLogcatAdapter.e, while every other code logs only the name.
        if (i == 6 || i == 7 || i == 8) {
            SentryLogcatAdapter.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public ClickBinder createMenuBinder(Menu menu, MessageSender messageSender) {
        menu.getClass();
        messageSender.getClass();
        // A menu without this item fails here with NullPointerException.
        return new PoolsHolder(new Container(Objects.requireNonNull(menu.findItem(2131296452)), messageSender));
    }

    @Override
    public int menuRes() {
        return 2131623952;
    }

    @Override
    public ClickBinder createBinder(Menu menu, MenuAnchor menuAnchor, MessageSender messageSender) {
        // Reuses the interface default and requires its result to be a PoolsHolder; any other type
        // throws ClassCastException.
        return (PoolsHolder) OptionsMenuSpec.super.createBinder(menu, menuAnchor, messageSender);
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        try {
            throw corruptionException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
