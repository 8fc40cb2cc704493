/*
 * Gives Dispatcher further roles, each fixed by the constructor and kind, with first and second
 * again holding role-specific objects that every method casts to the types it expects. These cover
 * window insets, metrics upload, stale-file cleanup, saved-state access, the soft keyboard, a
 * timed cache, factories, a dialog, script values and filters, and completion callbacks that drop
 * pending requests. uploadMetricsEvents reads up to ten stored events from SQLite and turns them
 * into requests carrying a persistent user id and the current session id. It posts them over HTTPS
 * and returns the records sent. The saved-state methods share one SavedStateStore, whose
 * isRestored and recreateAllowed flags decide when they may act.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavia.android.httpbox.annotation.CompressionSpecs;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.RotationSpecs;
import com.norlavia.android.httpbox.exception.HttpCancelException;
import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.httpbox.exception.HttpFileNotFoundException;
import com.norlavia.android.multiselectgallery.pickerphoto.ui.recent.RecentPhotoPickerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import ru.mibevia.numbers.core.ui.HoleyView;
import ru.mibevia.numbers.main.MainActivity;
import ru.rustore.sdk.metrics.MetricsException;

/**
 * Only onComplete branches on kind; every other method relies solely on what the constructor put
 * into first and second.
 */
public final class Dispatcher implements InstanceFactory, AppStartup, InsetsHandler, DialogFactory, ClickBinder, CompletionListener, Refreshable {

   /**
    * Lets the caller pick kind and both slots for roles that have no dedicated constructor.
    */
   public Dispatcher(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 15: onComplete later removes key from the map held in pending.second.
    */
   public Dispatcher(ValuePair pending, RequestKey key) {
      this.kind = 15;
      this.first = key;
      this.second = pending;
   }

   public Dispatcher(RecentPhotoPickerActivity activity) {
      this.kind = 2;
      this.first = activity;
      // Kind 2 keeps the three column names to read from the media store, in this order.
      this.second = new String[]{"_id", "_data", "datetaken"};
   }

   /**
    * Kind 5 over a store; second starts null and is later filled by enableSavedStateRecreation.
    */
   public Dispatcher(SavedStateStore store) {
      this.kind = 5;
      this.first = store;
   }

   public Dispatcher(Window useHiddenSoftKeyboard) {
      this.kind = 14;
      Context context = useHiddenSoftKeyboard.getContext();
      this.second = useHiddenSoftKeyboard;
      // Kind 14: the InputMethodManager comes from the window's own context under the input method
      // service name.
      this.first = (InputMethodManager)context.getSystemService("input_method");
   }

   public Dispatcher(BackgroundError useFullImagePaths) {
      this.kind = 3;
      this.first = useFullImagePaths;
      // Kind 3: second is the TimedCache that getCachedValue reads.
      this.second = new TimedCache(0);
   }

   @Override
   public WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets) {
      InsetsListener listener = (InsetsListener)this.first;
      InsetsSnapshot initial = (InsetsSnapshot)this.second;
      // A new copy of the initial values is made on each pass, so the listener always starts from
      // the original padding and changes never build up across repeated inset dispatches.
      InsetsSnapshot snapshot = new InsetsSnapshot();
      snapshot.start = initial.start;
      snapshot.top = initial.top;
      snapshot.end = initial.end;
      snapshot.bottom = initial.bottom;
      return listener.onApplyInsets(v, insets, snapshot);
   }

   public final IntegerUtils uploadMetricsEvents() {
      try {
         MetricsDatabase database = (MetricsDatabase)((MetricsHolder)this.first).database;
         // At most ten rows are sent per call; with no ORDER BY, which ten SQLite returns is not
         // fixed.
         String query = StringHelper.trimIndent("\n            SELECT * FROM metrics_event_table\n            LIMIT 10\n        ");
         ArrayList storedEvents = new ArrayList<>();
         SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)database.lazyDatabase.getValue();
         Cursor cursor = sqLiteDatabase.rawQuery(query, new String[0]);
         try {
            int uuidColumn = cursor.getColumnIndexOrThrow("uuid");
            int eventColumn = cursor.getColumnIndexOrThrow("metrics_event");
            while (cursor.moveToNext()) {
               String uuid = cursor.getString(uuidColumn);
               byte[] data = cursor.getBlob(eventColumn);
               storedEvents.add(new StoredEvent(uuid, data));
            }
         } catch (Throwable t) {
            // On failure the cursor is closed with the error attached, then the error is rethrown;
            // on success it is closed just below.
            CloseUtils.closeFinally(cursor, t);
            throw t;
         }
         cursor.close();

         Iterable rows = ListHelper.toList(storedEvents);
         ArrayList events = new ArrayList<>(IterableHelper.sizeOrDefault(rows, 10));
         for (StoredEvent row : (Iterable<StoredEvent>)rows) {
            String uuid = row.uuid;
            byte[] data = row.data;
            Charset charset = TextCharsets.DEFAULT;
            // Each row is JSON with name, data and time fields; every data value is turned into a
            // string, so {"count":3} becomes count -> "3". A malformed row throws and aborts the
            // whole upload.
            JSONObject object = new JSONObject(new String(data, charset));
            String name = object.getString("name");
            JSONObject dataObject = object.getJSONObject("data");
            ArrayList entries = new ArrayList<>();
            Iterator<String> keys = dataObject.keys();
            while (keys.hasNext()) {
               String key = keys.next();
               String value = dataObject.get(key).toString();
               entries.add(new KeyValue(key, value));
            }
            Map values = MapHelper.toMap(entries);
            long time = object.getLong("time");
            MetricsEvent event = new MetricsEvent(name, time, values);
            events.add(new EventRecord(uuid, event));
         }
         // With nothing stored the method returns before creating a user id or opening a
         // connection.
         if (events.isEmpty()) {
            return EmptyResult.INSTANCE;
         }

         EventSource source = (EventSource)this.second;
         String packageName = ((ContextHolder)source.contextHolder).context.getPackageName();
         UserIdStore userIdStore = (UserIdStore)source.userIdStore;
         SharedPreferences preferences = (SharedPreferences)((PreferencesHolder)userIdStore.preferencesHolder).preferences;
         // Read first without the lock, then checked again under it, so two threads cannot both
         // create and store different ids; apply() writes to disk later but updates the
         // preferences in memory at once.
         String userId = preferences.getString("USER_ID_KEY", null);
         if (userId == null) {
            synchronized (UserIdStore.LOCK) {
               SharedPreferences lockedPreferences = (SharedPreferences)((PreferencesHolder)userIdStore.preferencesHolder).preferences;
               userId = lockedPreferences.getString("USER_ID_KEY", null);
               if (userId == null) {
                  userId = UUID.randomUUID().toString();
                  SharedPreferences editablePreferences = (SharedPreferences)((PreferencesHolder)userIdStore.preferencesHolder).preferences;
                  SharedPreferences.Editor editor = editablePreferences.edit();
                  editor.putString("USER_ID_KEY", userId);
                  editor.apply();
               }
            }
         }

         MetricsSession session = (MetricsSession)((LazyValue)((LazyHolder)source.sessionHolder).lazyValue).getValue();
         // With no current session the requests carry a null session id.
         String sessionId = session != null ? session.id : null;
         ArrayList requests = new ArrayList<>(IterableHelper.sizeOrDefault(events, 10));
         int size = events.size();
         for (int i = 0; i < size; i++) {
            EventRecord record = (EventRecord)events.get(i);
            // One request per event, all sharing the same package name, user id and session id.
            requests.add(new EventRequest(packageName, record.uuid, userId, sessionId, record.event));
         }

         MetricsSender sender = (MetricsSender)((SenderHolder)source.senderHolder).sender;
         // Any connection that was opened is disconnected on failure
         HttpURLConnection connection = null;
         try {
            String body = MetricsSender.serialize(requests);
            HttpsURLConnection openConnection = sender.openConnection();
            connection = openConnection;
            OutputStream outputStream = openConnection.getOutputStream();
            try {
               byte[] bytes = body.getBytes(TextCharsets.DEFAULT);
               outputStream.write(bytes);
               outputStream.flush();
            } catch (Throwable t) {
               CloseUtils.closeFinally(outputStream, t);
               throw t;
            }
            outputStream.close();
            connection = openConnection;
            openConnection.getURL();
            int responseCode = openConnection.getResponseCode();
            // Any status outside 200-299 counts as failure, so 204 passes while 301 or 404 fail.
            if (responseCode < 200 || responseCode >= 300) {
               throw new IOException("Unexpected response code " + responseCode);
            }
            openConnection.getRequestProperty("X-Metrics-Request-Time");
         } catch (Throwable e) {
            try {
               throw new MetricsException.NetworkError("Http request was failed", e);
            } finally {
               if (connection != null) {
                  connection.disconnect();
               }
            }
         }
         // The sent records are returned in SentResult; this method does not remove their rows
         // from the database.
         connection.disconnect();
         return new SentResult(events);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * A file is deleted once its age passes policy.maxAgeMillis: with a one-hour limit, a file last
    * modified 61 minutes ago goes. Any exception, including a null listing for a missing
    * directory, ends the pass silently, and failed deletes are ignored.
    */
   public void deleteStaleFiles() {
      try {
         File[] files = ((File)((DirectoryProvider)this.second).getDirectory().value).listFiles();

         for (File file : files) {
            FileAgePolicy policy = (FileAgePolicy)this.first;
            if (file.exists()) {
               long lastModified = file.lastModified();
               if (System.currentTimeMillis() - lastModified > policy.maxAgeMillis) {
                  file.delete();
               }
            }
         }

      } catch (Exception e) {
      }
   }

   /**
    * Returns null and logs if the store has not been restored yet. Each key can be taken only
    * once, since it is removed after reading; when the last key goes the whole restored Bundle is
    * dropped, so later calls return null.
    */
   public Bundle consumeRestoredState(String key) {
      SavedStateStore store = (SavedStateStore)this.first;
      if (store.isRestored) {
         Bundle restored = store.restoredState;
         if (restored == null) {
            return null;
         } else {
            Bundle bundle;
            if (restored.containsKey(key)) {
               bundle = CompatHelper.getBundleValue(restored, key);
            } else {
               bundle = null;
            }

            restored.remove(key);
            if (restored.isEmpty()) {
               store.restoredState = null;
            }

            return bundle;
         }
      } else {
         IdGenerator.logError("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
         return null;
      }
   }

   public final void hideSoftKeyboard() {
      View view = ((Window)this.second).getCurrentFocus();
      // With nothing focused there is no token to pass, so the keyboard is left as it is.
      if (view != null) {
         ((InputMethodManager)this.first).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }

   public final HashSet getCachedValue(long uid) {
      TimedCache timedCache = (TimedCache)this.second;
      LruCache cache = timedCache.cache;
      CacheEntry entry = (CacheEntry)cache.get(uid);
      CachedSet value;
      if (entry != null) {
         // An entry exactly maxAgeMillis old still counts: with a 1000 ms limit, age 1000 is
         // returned and age 1001 is removed. Expired entries are cleared only when read.
         if (System.currentTimeMillis() - entry.timestamp <= timedCache.maxAgeMillis) {
            value = (CachedSet)entry.value;
         } else {
            cache.remove(uid);
            value = null;
         }
      } else {
         value = null;
      }

      if (value == null) {
         return null;
      }
      return value.items;
   }

   @Override
   public Object get() {
      // Builds a new PlateComponents on each call, taking a fresh value from first while passing
      // second through as the provider itself.
      return new PlateComponents(new PlateActionHelper(15), new PlateActionHelper(14), Defaults.NONE, (Holder)((ValueProvider)this.first).get(), (ValueProvider)this.second);
   }

   @Override
   public ButtonsLayout createDialog(DialogRequest request) {
      DialogBuilder builder = new DialogBuilder((MainActivity)this.first, 2131887422);
      builder.setContentLayout(2131493038);
      AppDialog dialog = builder.create();
      Window window = dialog.getWindow();
      if (window != null) {
         // Turning off decor fitting lets the dialog's content lay out behind the system bars.
         CompatHelper.setDecorFitsSystemWindows(window, false);
      }
      return dialog;
   }

   @Override
   public ClickBinder createViewHolder(final ButtonsLayout view, final DialogRequest request) {
      AppDialog dialog = (AppDialog)view;
      HoleyView highlightPlate = (HoleyView)dialog.findViewById(2131296670);
      final LinearLayout wrapContent = (LinearLayout)dialog.findViewById(2131296397);
      final ImageView wrapContent1 = (ImageView)dialog.findViewById(2131296398);
      BottomNavigationView navigation = (BottomNavigationView)this.second;
      final View bottomNavigation = navigation.findViewById(2131296805);
      TextView titleView = (TextView)dialog.findViewById(2131297144);
      TextView descriptionView = (TextView)dialog.findViewById(2131297143);
      if (titleView != null) {
         titleView.setText(2131821334);
      }

      if (descriptionView != null) {
         descriptionView.setText(2131821333);
      }

      DialogActionBarHolder view1 = new DialogActionBarHolder(dialog, highlightPlate, wrapContent, wrapContent1, bottomNavigation, navigation);
      return view1;
   }

   @Override
   public ScriptScope addValue(ScriptValue value) {
      ScriptScope scriptContext = (ScriptScope)this.first;
      // Binds value under the name kept in second and returns the same scope, so calls can be
      // chained.
      scriptContext.put((String)this.second, value);
      return scriptContext;
   }

   public void registerSavedStateProvider(String key, StateProvider provider) {
      SavedStateStore store = (SavedStateStore)this.first;
      // The check and the insert happen under one lock, so two threads cannot register the same
      // key; a duplicate key throws.
      synchronized (store.lock) {
         if (store.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
         }
         store.providers.put(key, provider);
      }
   }

   public void enableSavedStateRecreation() {
      // Allowed only while the store permits recreation; once state has been saved the call logs
      // and does nothing.
      if (((SavedStateStore)this.first).recreateAllowed) {
         RestartableStateProvider current = (RestartableStateProvider)this.second;
         // The provider is created on first use and reused afterwards.
         this.second = current == null ? new RestartableStateProvider(this) : current;

         try {
            // Fails early with IllegalArgumentException if Recreatable has no no-argument
            // constructor.
            Recreatable.class.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + Recreatable.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
         }

         RestartableStateProvider provider = (RestartableStateProvider)this.second;
         if (provider != null) {
            // The class name goes into a LinkedHashSet, so repeated calls store it once and keep
            // insertion order.
            String name = Recreatable.class.getName();
            ((LinkedHashSet)provider.state).add(name);
         }
      } else {
         IdGenerator.logError("Can not perform this action after onSaveInstanceState");
      }

   }

   public void applyAllFilters(ScriptScope context, ClipboardState state) {
      TreeMap afterMap = (TreeMap) this.second;
      ExecutionWrapper wrapper = new ExecutionWrapper(state);
      TreeMap beforeMap = (TreeMap) this.first;
      for (Integer i : (Set<Integer>) beforeMap.keySet()) {
         // Each before-filter runs against a clone of the settings taken just before it; a
         // non-boolean result (status -1) or status 2 puts that clone back, undoing the filter's
         // changes.
         ScriptSettings oldSettings = ((ScriptSettings) state.secondary).clone();
         ScriptValue result = ((ScriptFilter) beforeMap.get(i)).apply(context, Collections.singletonList(wrapper));
         int actionStatus = -1;
         if (result instanceof BooleanValue) {
            actionStatus = SharedHelper.statusOf(((BooleanValue) result).value);
         }
         if (actionStatus == 2 || actionStatus == -1) {
            state.secondary = oldSettings;
         }
      }
      // After-filters then run in key order with the same wrapper; their results never roll back
      // the settings.
      for (Integer key : (Set<Integer>) afterMap.keySet()) {
         ScriptValue result = ((ScriptFilter) afterMap.get(key)).apply(context, Collections.singletonList(wrapper));
         if (result instanceof BooleanValue) {
            SharedHelper.statusOf(((BooleanValue) result).value);
         }
      }
   }

   @Override
   public final void onComplete(CompletionEvent event) {
      // Kind 15 drops its key from the pending map; every other kind treats first as a registry
      // and second as the key, removing it under the registry's lock.
      switch (this.kind) {
         case 15:
            ((Map) ((ValuePair) this.second).second).remove((RequestKey) this.first);
            return;
         default:
            ListenerRegistry registry = (ListenerRegistry) this.first;
            RequestKey key = (RequestKey) this.second;
            synchronized (registry.lock) {
               registry.pending.remove(key);
            }
      }
   }

   @Override
   public final void refresh() {
      ((DelegateProvider)this.first).get();
      ((DelegateProvider)this.second).get();
   }
}
