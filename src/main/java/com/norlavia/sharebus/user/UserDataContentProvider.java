/*
 * Serves two shared values, "device_id" and "ring", through query to callers that use the
 * authority formed from the app's package name plus ".user.data.sharebus". onCreate builds the
 * scope from the service locator chain, and query and isDebug read it, so they depend on onCreate
 * having found that chain. For each key, query prefers a value saved in SessionStorage and
 * otherwise asks the scope's IdStore or StringSupplier. Every entry point except getType first
 * calls Durations.register with the module names and the debug flag; delete, insert and update
 * then throw UnsupportedOperationException.
 */
package com.norlavia.sharebus.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import io.sentry.android.core.performance.AppStartMetrics;

import java.util.ArrayList;
import java.util.Set;

import unnamed.EventSource;
import unnamed.Durations;
import unnamed.ErrorHandler;
import unnamed.ErrorLogger;
import unnamed.IdStore;
import unnamed.Lists;
import unnamed.ObjectUtils;
import unnamed.ServiceLocator;
import unnamed.SessionStorage;
import unnamed.StringSupplier;
import unnamed.StringUtils;
import unnamed.TaskWrapper;

public final class UserDataContentProvider extends ContentProvider {
    /**
     * Positional bundle that query and isDebug read by slot: first is the ring supplier, second
     * the IdStore, third the debug Boolean and fourth the SessionStorage. It stays null unless
     * onCreate resolves the whole locator chain.
     */
    public EventSource scope;

    /**
     * The finally block makes onContentProviderPostCreate run after onContentProviderCreate even
     * when getContext throws.
     */
    public final boolean hasContext() {
        try {
            AppStartMetrics.onContentProviderCreate(this);
            return getContext() != null;
        } finally {
            AppStartMetrics.onContentProviderPostCreate(this);
        }
    }

    /**
     * Maps each int code from StringUtils.valuesOf(7) to its name through nameOf. The list is
     * sized to the code count, and the result is a Set, so codes whose names repeat give one
     * entry.
     */
    public final Set<String> getModules() {
        int[] values = StringUtils.valuesOf(7);
        ArrayList list = new ArrayList<>(values.length);
        int length = values.length;
        int i = 0;
        while (i < length) {
            int value = values[i];
            i++;
            list.add(StringUtils.nameOf(value));
        }
        return Lists.toSet(list);
    }

    public final boolean isDebug() {
        EventSource it = this.scope;
        if (it == null) {
            ObjectUtils.fail("scope");
            throw null;
        }
        // onCreate forces the locator's cachedFlag to FALSE when it is null, so this slot holds a
        // non-null Boolean and the unboxing here cannot meet null.
        return (Boolean) it.third;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        Context context = getContext();
        // Registration runs before the throw, so every delete call still reports the module names
        // and debug flag.
        Durations.register(context, getModules(), isDebug());
        throw new UnsupportedOperationException("Not yet implemented!");
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Context context = getContext();
        Durations.register(context, getModules(), isDebug());
        throw new UnsupportedOperationException("Not yet implemented!");
    }

    @Override
    public final boolean onCreate() {
        AppStartMetrics.onContentProviderCreate(this);
        // The chain runs from ObjectUtils.INSTANCE to its ServiceLocator and then to that
        // locator's fallback wrapper; any null link leaves the scope unbuilt.
        TaskWrapper wrapper = ObjectUtils.INSTANCE;
        EventSource it = null;
        if (wrapper != null) {
            ServiceLocator serviceLocator = (ServiceLocator) wrapper.delegate;
            if (serviceLocator != null) {
                // Double-checked creation under the locator's lock, so concurrent callers share
                // one fallback TaskWrapper.
                if (serviceLocator.fallback == null) {
                    synchronized (serviceLocator) {
                        if (serviceLocator.fallback == null) {
                            serviceLocator.fallback = new TaskWrapper(14, serviceLocator);
                        }
                    }
                }
                TaskWrapper fallback = serviceLocator.fallback;
                if (fallback != null) {
                    ServiceLocator locator = (ServiceLocator) fallback.delegate;
                    StringSupplier ringSupplier = locator.getRepository();
                    IdStore deviceIdStore = locator.getCache();
                    // Defaults the flag to FALSE once, under the locator's lock, so the debug slot
                    // never holds null.
                    if (locator.cachedFlag == null) {
                        synchronized (locator) {
                            if (locator.cachedFlag == null) {
                                locator.cachedFlag = Boolean.FALSE;
                            }
                        }
                    }
                    Boolean debug = locator.cachedFlag;
                    SessionStorage storage = locator.getStorage();
                    // Argument order fixes the slots that query and isDebug read back: ring
                    // supplier first, id store second, flag third, storage fourth.
                    it = new EventSource(ringSupplier, deviceIdStore, debug, storage, 17);
                }
            }
        }
        if (it != null) {
            this.scope = it;
            // hasContext reports whether getContext is non-null, and that result becomes
            // onCreate's return value.
            boolean hasContext = hasContext();
            AppStartMetrics.onContentProviderPostCreate(this);
            return hasContext;
        }
        // Without a scope the provider reports a failed create, and later query or isDebug calls
        // reach the null-scope branch.
        ErrorLogger.log("Initialize sharebus injector first");
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Context context = getContext();
        Durations.register(context, getModules(), isDebug());
        String authority = uri.getAuthority();
        Context context2 = getContext();
        // Example: for package "a.b", only authority "a.b.user.data.sharebus" passes; any other
        // authority returns null before the key is read.
        if (!ObjectUtils.areEqual(authority, context2.getApplicationInfo().packageName + ".user.data.sharebus")) {
            return null;
        }
        String key = uri.getLastPathSegment();
        if (key != null) {
            // The second column is named after the requested key, so a "ring" query yields columns
            // "pkg" and "ring" with one row.
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"pkg", key});
            Context context3 = getContext();
            String pkg = context3.getPackageName();
            String value = null;
            if (key.equals("device_id")) {
                EventSource eventSource = this.scope;
                if (eventSource == null) {
                    ObjectUtils.fail("scope");
                    throw null;
                }
                // A saved preference wins; the IdStore is consulted only when no "device_id"
                // string is stored.
                value = ((SessionStorage) eventSource.fourth).prefs.getString("device_id", null);
                if (value == null) {
                    value = ((IdStore) eventSource.second).get();
                }
            } else if (key.equals("ring")) {
                EventSource eventSource = this.scope;
                if (eventSource == null) {
                    ObjectUtils.fail("scope");
                    throw null;
                }
                // Same order as device_id: the stored "ring" preference first, then the supplier's
                // value.
                value = ((SessionStorage) eventSource.fourth).prefs.getString("ring", null);
                if (value == null) {
                    value = ((StringSupplier) eventSource.first).get();
                }
            }
            // Keys other than the two known ones still get a row, with the package name and a null
            // value.
            matrixCursor.addRow(new Object[]{pkg, value});
            return matrixCursor;
        }
        // Reached when the URI has no last path segment, for example a bare authority with no
        // path.
        ErrorHandler.report("Key for required shared data cannot be null!");
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Context context = getContext();
        Durations.register(context, getModules(), isDebug());
        throw new UnsupportedOperationException("Not yet implemented!");
    }
}
