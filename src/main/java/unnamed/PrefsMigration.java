/*
 * Moves and cleans up SharedPreferences data as numbered migration steps, one step per kind given
 * to the constructor. migrate runs the step chosen by kind, and getVersion reports that step's
 * number: 27 to 31 for kinds 0 to 4, and 32 for any other kind. Each step copies values from an
 * old file or key name to a new one and then removes the old keys or deletes the old file. Keys
 * that are absent are skipped rather than written with defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ru.mibevia.numbers.App;

public final class PrefsMigration implements Migration {
    public final int kind;
    public final App app;

    /**
     * The app is used as the Context for every preferences lookup, so the files touched are the
     * app's own.
     */
    public PrefsMigration(App app, int i) {
        this.kind = i;
        this.app = app;
    }

    @Override // unnamed.Migration
    public final void migrate() {
        Object storedDeviceId;
        Object storedLastTimeShown;
        Object storedLoadedPhoto;
        Context context = this.app;
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", 0);
                // Checking contains first means the empty-string default is never copied; an
                // absent key leaves the device file untouched.
                if (sharedPreferences.contains("android_new_device_id")) {
                    storedDeviceId = sharedPreferences.getString("android_new_device_id", "");
                } else {
                    storedDeviceId = null;
                }
                String str = (String) storedDeviceId;
                // Only copies into the "device" file; the key stays in app_preferences.
                if (str != null) {
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences("device", 0);
                    sharedPreferences2.edit().putString("android_new_device_id", str).apply();
                    return;
                }
                return;
            case 1:
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("device", 0);
                // Prefers the new device id and falls back to the legacy android_device_id, giving
                // null when neither exists.
                String string = sharedPreferences3.getString("android_new_device_id", sharedPreferences3.getString("android_device_id", null));
                if (string != null) {
                    // The per-device file name is the id appended to "targetPoll", for example id
                    // "abc" gives "targetPollabc"; without an id this cleanup is skipped.
                    SharedPreferences sharedPreferences4 = context.getSharedPreferences("targetPoll".concat(string), 0);
                    sharedPreferences4.edit().remove("target_poll").apply();
                }
                // The feedback values move into "profile" under keys prefixed with "feedback_".
                SharedPreferences sharedPreferences5 = context.getSharedPreferences("feedback_request", 0);
                SharedPreferences sharedPreferences6 = context.getSharedPreferences("profile", 0);
                // The contains checks keep the 0 defaults from being written as if they were
                // stored values.
                if (sharedPreferences5.contains("last_time_shown")) {
                    storedLastTimeShown = Long.valueOf(sharedPreferences5.getLong("last_time_shown", 0L));
                } else {
                    storedLastTimeShown = null;
                }
                Long l = (Long) storedLastTimeShown;
                if (l != null) {
                    long jLongValue = l.longValue();
                    sharedPreferences6.edit().putLong("feedback_last_time_shown", jLongValue).apply();
                }
                if (sharedPreferences5.contains("loaded_photo")) {
                    storedLoadedPhoto = Integer.valueOf(sharedPreferences5.getInt("loaded_photo", 0));
                } else {
                    storedLoadedPhoto = null;
                }
                Integer num = (Integer) storedLoadedPhoto;
                if (num != null) {
                    HashUtils.putInt(sharedPreferences6, "feedback_loaded_photo", num.intValue());
                }
                // Both old keys are removed whether or not they were present; removing an absent
                // key changes nothing.
                sharedPreferences5.edit().remove("loaded_photo").remove("last_time_shown").apply();
                return;
            case 2:
                // Gathers values from several files into "dranics". -1 marks a missing value, so a
                // stored -1 is treated as absent and not copied.
                SharedPreferences sharedPreferences7 = context.getSharedPreferences("analytics_prefs", 0);
                SharedPreferences sharedPreferences8 = context.getSharedPreferences("dranics", 0);
                SharedPreferences.Editor editor = sharedPreferences8.edit();
                long jLong = sharedPreferences7.getLong("offset_prefs", -1L);
                if (jLong != -1) {
                    editor.putLong("server_time_offset", jLong);
                }
                // Its keys are removed one by one and then the whole file is deleted below, so
                // nothing from it survives the step.
                SharedPreferences sharedPreferences9 = context.getSharedPreferences("session_controller", 0);
                long jLong2 = sharedPreferences9.getLong("last_on_screen_time", -1L);
                if (jLong2 != -1) {
                    sharedPreferences9.edit().remove("last_on_screen_time").apply();
                    editor.putLong("session_controller_last_onscreen_time", jLong2);
                }
                int i = sharedPreferences9.getInt("session_number", -1);
                if (i != -1) {
                    sharedPreferences9.edit().remove("session_number").apply();
                    editor.putInt("session_controller_session_number", i);
                }
                context.deleteSharedPreferences("session_controller");
                SharedPreferences sharedPreferences10 = context.getSharedPreferences("events_count_repository", 0);
                long jLong3 = sharedPreferences10.getLong("current_events_count", -1L);
                if (jLong3 != -1) {
                    editor.putLong("events_count_repo_current", jLong3);
                }
                long jLong4 = sharedPreferences10.getLong("max_events_count", -1L);
                if (jLong4 != -1) {
                    editor.putLong("events_count_repo_max", jLong4);
                }
                context.deleteSharedPreferences("events_count_repository");
                SharedPreferences sharedPreferences11 = context.getSharedPreferences("dranics_app_version_prefs", 0);
                String string2 = sharedPreferences11.getString("version_name", null);
                if (string2 != null) {
                    editor.putString("app_version_repo_name", string2);
                }
                // Guarded by contains so that the true default is never written for a missing
                // flag.
                if (sharedPreferences11.contains("is_first_launch")) {
                    editor.putBoolean("app_version_repo_is_first_launch", sharedPreferences11.getBoolean("is_first_launch", true));
                }
                context.deleteSharedPreferences("dranics_app_version_prefs");
                // The first batch is applied before a second editor on the same file is opened for
                // the send-throttling values.
                editor.apply();
                SharedPreferences.Editor editorEdit = sharedPreferences8.edit();
                // The block-until value is removed from analytics_prefs, but offset_prefs is left
                // there.
                long jLong5 = sharedPreferences7.getLong("pref_block_until", -1L);
                if (jLong5 != -1) {
                    sharedPreferences7.edit().remove("pref_block_until").apply();
                    editorEdit.putLong("block_send_events_until", jLong5);
                }
                SharedPreferences sharedPreferences12 = context.getSharedPreferences("work_delay_repository", 0);
                int i2 = sharedPreferences12.getInt("started_tasks", -1);
                if (i2 != -1) {
                    editorEdit.putInt("started_send_tasks", i2);
                }
                int i3 = sharedPreferences12.getInt("finished_tasks", -1);
                if (i3 != -1) {
                    editorEdit.putInt("finished_send_tasks", i3);
                }
                // The task counters are already held in editorEdit, which is applied only after
                // the source file is deleted.
                context.deleteSharedPreferences("work_delay_repository");
                editorEdit.apply();
                return;
            case 3:
                // Steps 3 and 4 only delete their obsolete files and copy nothing.
                context.deleteSharedPreferences("grabberNpsRepository");
                return;
            case 4:
                context.deleteSharedPreferences("firebase_mocked_values");
                return;
            default:
                // Moves the onboarding session value into "onboards_sessions" and removes it from
                // the old file only after the copy has been applied.
                SharedPreferences sharedPreferences13 = context.getSharedPreferences("main_activity_prefs", 0);
                SharedPreferences sharedPreferences14 = context.getSharedPreferences("onboards_sessions", 0);
                if (sharedPreferences13.contains("upload_onboard_next_session_prefs")) {
                    SharedPreferences.Editor editorEdit2 = sharedPreferences14.edit();
                    editorEdit2.putInt("upload_onboard_next_session_prefs", sharedPreferences13.getInt("upload_onboard_next_session_prefs", 0));
                    editorEdit2.apply();
                    SharedPreferences.Editor editorEdit3 = sharedPreferences13.edit();
                    editorEdit3.remove("upload_onboard_next_session_prefs");
                    editorEdit3.apply();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.Migration
    public final int getVersion() {
        // Each kind maps to a fixed version, one higher per kind; any kind above 4 reports 32.
        switch (this.kind) {
            case 0:
                return 27;
            case 1:
                return 28;
            case 2:
                return 29;
            case 3:
                return 30;
            case 4:
                return 31;
            default:
                return 32;
        }
    }
}
