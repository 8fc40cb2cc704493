/*
 * Serves two roles over one context. load runs a loading task on a pool of at most one thread.
 * provideValue reads flag overrides from a text file, but only on eng or userdebug builds signed
 * with dev or test keys. The file lives in device-protected storage and is parsed into a map from
 * package name to a map from flag name to decoded value, wrapped in FlagOverrides. When the build
 * or the file does not qualify, the result is AbsentValue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements two roles over one context: background loading and reading flag overrides (the
 * package lookup is in the built part).
 */
public final class PhotoPickerHelper implements BackgroundLoader, ValueProvider3 {

    public final Context context;

    public PhotoPickerHelper(Context context, AppSettings settings, ResourceResolver resources) {
        this.context = context;
    }

    @Override // unnamed.BackgroundLoader
    public void load(InjectorHolder componentHolder) {
        NamedThreadFactory named = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
        // The pool has no core threads and at most one worker: the unbounded deque queues further
        // tasks, and the worker ends after 15 idle seconds.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, workQueue, named);
        threadPool.allowCoreThreadTimeOut(true);
        threadPool.execute(new TaskRunnable2(this, componentHolder, threadPool, 4));
    }

    @Override // unnamed.ValueProvider3
    public Object provideValue() {
        // touches FlagValue so that its static state is initialized
        Object sharedState = FlagValue.sharedState;
        String type = Build.TYPE;
        String tags = Build.TAGS;
        MaybeValue result = AbsentValue.INSTANCE;
        // overrides are only read on eng or userdebug builds signed with dev or test keys
        if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
            return result;
        }
        Context storageContext = this.context;
        // Device-protected storage is used so the file can be read before the user unlocks the
        // device.
        if (!storageContext.isDeviceProtectedStorage()) {
            storageContext = storageContext.createDeviceProtectedStorageContext();
        }
        // Disk reads and writes are allowed on this thread only for the lookup and parse; the
        // finally block restores the caller's policy, even when parsing throws.
        StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
        try {
            StrictMode.allowThreadDiskWrites();
            MaybeValue overridesFileValue = AbsentValue.INSTANCE;
            File file = null;
            try {
                file = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
            } catch (RuntimeException e) {
                io.sentry.android.core.SentryLogcatAdapter.e("HermeticFileOverrides", "no data dir", e);
            }
            if (file != null && file.exists()) {
                overridesFileValue = new PresentValue(file);
            }
            if (!overridesFileValue.isPresent()) {
                return result;
            }
            File overridesFile = (File) overridesFileValue.get();
            FlagOverrides hermeticFileOverrides;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(overridesFile), overridesFile)))) {
                HashMap overrides = new HashMap<>();
                // decoded values by their raw text, shared between lines
                HashMap pool = new HashMap<>();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // A line splits into at most three pieces: package, encoded flag name and
                    // encoded value, and the value may itself contain spaces. For the line pkg
                    // my%20flag on, the flag my flag in pkg gets the value on; a line with fewer
                    // pieces is logged and skipped.
                    String[] pieces = line.split(" ", 3);
                    if (pieces.length != 3) {
                        io.sentry.android.core.SentryLogcatAdapter.e("HermeticFileOverrides", "Invalid: " + line);
                        continue;
                    }
                    String packageName = new String(pieces[0]);
                    String flagName = Uri.decode(new String(pieces[1]));
                    String serializedValue = (String) pool.get(pieces[2]);
                    if (serializedValue == null) {
                        String rawValue = new String(pieces[2]);
                        serializedValue = Uri.decode(rawValue);
                        // A decoded value is pooled when it is shorter than 1024 characters or
                        // when decoding returned the very same string. A longer decoded value is
                        // decoded again for each line that repeats it.
                        if (serializedValue.length() < 1024 || serializedValue == rawValue) {
                            pool.put(rawValue, serializedValue);
                        }
                    }
                    if (!overrides.containsKey(packageName)) {
                        overrides.put(packageName, new HashMap<>());
                    }
                    ((Map) overrides.get(packageName)).put(flagName, serializedValue);
                }
                Log.i("HermeticFileOverrides", "Parsed " + overridesFile.toString());
                hermeticFileOverrides = new FlagOverrides(overrides);
            }
            result = new PresentValue(hermeticFileOverrides);
        } catch (IOException e) {
            // Read failures surface as an unchecked RuntimeException, and the thread policy is
            // still restored.
            throw new RuntimeException(e);
        } finally {
            StrictMode.setThreadPolicy(originalPolicy);
        }
        return result;
    }


}
