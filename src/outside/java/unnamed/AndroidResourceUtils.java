/*
 * Mixes static helpers with an abstract scale-type base. The check helpers for arguments, threads,
 * nulls, radix and parallelism do nothing on success and pass any failure to StateChecks,
 * Connectivity or NullChecks. Other helpers read bounded numbers from system properties, confirm
 * package ownership and signatures through app ops and the PackageManager, find a system emoji
 * font provider, build platform network requests from capability lists, and wrap suppliers.
 * Subclasses supply applyTransform, createChild and bindNode; computeScaleMatrix only derives
 * per-axis scale factors and hands them to applyTransform.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AndroidResourceUtils implements ScaleType {
    /**
     * Framework attribute ids for the vector drawable's root, group, path and clip-path elements;
     * each of these four lists starts with android.R.attr.name.
     */
    public static final int[] vectorDrawableAttrs = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };
    public static final int[] groupAttrs = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };
    public static final int[] pathAttrs = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
    };
    public static final int[] clipPathAttrs = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };

    public static final int[] drawableAttrs = {
            android.R.attr.drawable
    };

    public static final int[] animatedVectorAttrs = {
            android.R.attr.name,
            android.R.attr.animation
    };

    /**
     * Shared zero-length result that toNonEmptyArray returns for a null or empty list.
     */
    public static final ByteSource[] EMPTY_BYTE_SOURCE_ARRAY = new ByteSource[0];

    /**
     * Returns true only when uid i owns the fixed package, the PackageManager finds it, and
     * SignatureVerifier accepts its signatures. A match on the check called with false is accepted
     * at once. A match only on the check called with true is accepted only if
     * DebugCertificates.areAllowed returns true for the verifier's context; otherwise a warning is
     * logged and false is returned.
     */
    public static boolean isGoogleSignatureValid(final Context context, final int i) {
        if (isPackageOpAllowed(i, context, "com.google.android.gms")) {
            PackageInfo packageInfo;
            final PackageManager packageManager = context.getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            }
            catch (final PackageManager.NameNotFoundException ex) {
                // A package the PackageManager can't find is treated as unverified. The message is
                // written only when the UidVerifier tag allows debug logging.
                if (Log.isLoggable("UidVerifier", 3)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
                }
                return false;
            }
            final SignatureVerifier verifier = SignatureVerifier.getInstance(context);
            verifier.getClass();
            if (packageInfo != null) {
                if (SignatureVerifier.hasKnownSignature(packageInfo, false)) {
                    return true;
                }
                if (!SignatureVerifier.hasKnownSignature(packageInfo, true)) {
                    return false;
                }
                if (!DebugCertificates.areAllowed((Context) verifier.context)) {
                    io.sentry.android.core.SentryLogcatAdapter.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                    return false;
                }
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * True for any char that Character.isWhitespace or Character.isSpaceChar accepts. The no-break
     * space U+00A0 passes only through isSpaceChar, while a tab passes only through isWhitespace.
     */
    public static final boolean isSpaceLike(final char c) {
        char c2;
        if (Character.isWhitespace(c)) {
            c2 = 1;
        }
        else {
            c2 = 0;
        }
        return c2 != 0 || Character.isSpaceChar(c);
    }

    /**
     * Binary search over the directory for the segment holding the given position.
     */
    public static final int binarySearchIndex(final SegmentedBytes bytes, final int n) {
        // Searches the first segments.length directory entries for position + 1 and returns the
        // first index whose entry is not below that target. Example: with directory [3, 7, 10] and
        // position 3, the target is 4. Mid 1 (value 7) is too high, mid 0 (value 3) is too low,
        // and low ends at 1, so index 1 is returned.
        final int[] q = bytes.directory;
        final int n2 = n + 1;
        int n3 = bytes.segments.length - 1;
        q.getClass();
        int n4 = 0;
        int n6;
        while (true) {
            if (n4 > n3) {
                n6 = -n4 - 1;
                break;
            }
            n6 = n4 + n3 >>> 1;
            final int n7 = q[n6];
            if (n7 < n2) {
                n4 = n6 + 1;
            }
            else {
                if (n7 <= n2) {
                    break;
                }
                n3 = n6 - 1;
            }
        }
        // A miss leaves n6 as -low - 1, and ~ turns it back into low, the insertion point.
        if (n6 >= 0) {
            return n6;
        }
        return ~n6;
    }

    /**
     * Returns the default n when the property is unset or when reading it throws
     * SecurityException; the default itself is not checked against the bounds. Otherwise the value
     * must parse as a long within n2..n3 inclusive, or an IllegalStateException names the property
     * and the bad value. With bounds 1..10, "0" fails the range check and "abc" fails parsing.
     */
    public static final long getLongSystemProperty(final String s, long n, final long n2, final long n3) {
        final int ignored = SystemProps.marker;
        String property = null;
        try {
            property = System.getProperty(s);
        }
        catch (SecurityException ex) {}
        if (property == null) {
            return n;
        }
        final Long parsed = NumberParsing.toLongOrNull(property);
        if (parsed != null) {
            n = parsed;
            if (n2 <= n && n <= n3) {
                return n;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("System property '");
            sb.append(s);
            sb.append("' should be in range ");
            sb.append(n2);
            sb.append("..");
            sb.append(n3);
            sb.append(", but is '");
            sb.append(n);
            sb.append('\'');
            throw new IllegalStateException(sb.toString().toString());
        }
        else {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("System property '");
            sb2.append(s);
            sb2.append("' has unrecognized value '");
            sb2.append(property);
            sb2.append('\'');
            throw new IllegalStateException(sb2.toString().toString());
        }
    }

    public static int getIntSystemProperty(final int n, final String s, final int n2) {
        long n3;
        // Flag bit 0x8 raises the upper bound to Integer.MAX_VALUE; without it the bound is
        // 2097150. The lower bound is fixed at 1, so the cast back to int cannot overflow.
        if ((n2 & 0x8) != 0x0) {
            n3 = 2147483647L;
        }
        else {
            n3 = 2097150L;
        }
        return (int)getLongSystemProperty(s, n, 1L, n3);
    }

    /**
     * Returns true when AppOpsManager.checkPackage accepts that uid n owns the named package, and
     * false when it throws SecurityException. The service comes from the context held by the
     * PackageWrappers wrapper. If that service is null, the NullPointerException built here leaves
     * the method, because only SecurityException is caught.
     */
    public static boolean isPackageOpAllowed(final int n, final Context context, final String obj) {
        final PackageWrapper wrapper = PackageWrappers.wrap(context);
        try {
            final AppOpsManager appOpsManager = (AppOpsManager) wrapper.context.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(n, obj);
                return true;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            throw new NullPointerException(sb.toString());
        } catch (SecurityException ignored) {
        }
        return false;
    }

    /**
     * Wraps the supplier in a caching one unless it already caches its value.
     */
    public static ValueSupplier memoize(ValueSupplier supplier) {
        // A supplier that is already a LightCachingSupplier or a CachingSupplier is returned
        // unchanged, so calling this twice adds no second layer. A Serializable supplier gets a
        // CachingSupplier; any other gets a LightCachingSupplier whose delegate is set after
        // construction.
        if (!(supplier instanceof LightCachingSupplier)) {
            if (supplier instanceof CachingSupplier) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new CachingSupplier(supplier);
            }
            LightCachingSupplier wrapper = new LightCachingSupplier();
            wrapper.delegate = supplier;
            return wrapper;
        }
        return supplier;
    }

    public abstract void bindNode(AbstractTask node, AppHelper weaveWithDefaults);

    public static final Set toSet(final ByteSource source) {
        // A NamedElements source hands back its own names() set. Any other source is copied by
        // index into a new HashSet, so duplicate names collapse and order is lost.
        if (source instanceof NamedElements) {
            return ((NamedElements)source).names();
        }
        final HashSet set = new HashSet(source.elementCount());

        for (int i = 0, count = source.elementCount(); i < count; ++i) {
            set.add(source.elementName(i));
        }
        return set;
    }

    /**
     * A null handler yields null instead of a proxy. The proxy implements only cls and uses this
     * class's loader; Proxy requires cls to be an interface.
     */
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AndroidResourceUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public static void requireTrue(final boolean b) {
        if (!b) {
            StateChecks.fail();
        }
    }

    public static void requireTrueWithMessage(final boolean b, final String str) {
        if (!b) {
            Connectivity.throwIllegalArgument(str);
        }
    }

    public static  void checkHandlerThread(Handler handler) {
        Looper myLooper = Looper.myLooper();
        // Nothing happens when the calling thread's looper is the handler's looper.
        if (myLooper != handler.getLooper()) {
            // The message names the expected thread and the current one, or "null current looper"
            // when the calling thread has no Looper. The builder is sized from both names plus the
            // fixed text.
            String current = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            String expected = handler.getLooper().getThread().getName();
            StringBuilder builder = new StringBuilder(String.valueOf(current).length() + (String.valueOf(expected).length() + 35) + 1);
            TextJoiner.appendAll(builder, "Must be called on ", expected, " thread, but got ", current);
            io.sentry.android.core.a.g(builder, ".");
        }
    }

    public static void checkOnMainThread(final String s) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            StateChecks.failWith(s);
        }
    }

    /**
     * Null and empty strings both fail, since TextUtils.isEmpty treats them alike.
     */
    public static void checkNotEmptyString(final String s) {
        if (TextUtils.isEmpty(s)) {
            Connectivity.throwIllegalArgument("Given String is empty or null");
        }
    }

    public static void checkNotEmptyStringWithMessage(final String message, final String s) {
        // Fails with the second argument as the message when the first argument is null or empty.
        if (TextUtils.isEmpty(message)) {
            Connectivity.throwIllegalArgument(s);
        }
    }

    /**
     * Fails if the current thread is the main thread.
     *
     * @param s message for the failure
     */
    public static void checkOffMainThread(final String s) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            StateChecks.failWith(s);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullChecks.fail("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullChecks.fail(str);
        }
    }

    public static final void checkPositiveParallelism(final int i) {
        if (i >= 1) {
            return;
        }
        // Values below 1, such as 0, fail through Connectivity.requireFailed with a message built
        // from the value.
        Connectivity.requireFailed(HashUtils.prefixed(i, "Expected positive parallelism level, but got "));
    }

    public static void checkRadix(final int n) {
        // Accepts radix 2 through 36 inclusive. A value such as 1 or 37 fails, and the span 2..36
        // is passed along for the message.
        if (2 <= n && n < 37) {
            return;
        }
        Connectivity.throwWithRange(TextJoiner.around(n, "radix ", " was not in valid range "), new IntSpan(2, 36, 1));
    }

    public static void checkConditionOrLog(final boolean b, final String s) {
        if (!b) {
            StateChecks.failWith(s);
        }
    }

    public static final ByteSource[] toNonEmptyArray(List list) {
        // A null or empty list yields the shared empty array. Otherwise the elements are copied
        // into a new ByteSource array; toArray throws ArrayStoreException for an element of
        // another type.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            final ByteSource[] array = (ByteSource[]) list.toArray(new ByteSource[0]);
            if (array != null) {
                return array;
            }
        }
        return AndroidResourceUtils.EMPTY_BYTE_SOURCE_ARRAY;
    }

    /**
     * Returns null when no system provider answers the emoji font action, or when the chosen
     * provider's package can't be found.
     */
    public static EmojiFontConfig findEmojiFontProvider(Context context) {
        EmojiFontRequest fontRequest;
        final PackageManager packageManager = context.getPackageManager();
        PlateMapper.requireNotNull(packageManager, "Package manager required to locate emoji font provider");
        final Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        ProviderInfo providerInfo;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                providerInfo = null;
                break;
            }
            // Providers are scanned in the order the PackageManager returns them, and the first
            // one that qualifies is used.
            providerInfo = ((ResolveInfo) iterator.next()).providerInfo;
            if (providerInfo != null) {
                final ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                // Only a provider from a system app is accepted
                if (applicationInfo != null && (applicationInfo.flags & 0x1) == 0x1) {
                    break;
                }
            }
        }
        if (providerInfo != null) {
            try {
                final PackageInfo packageInfo = packageManager.getPackageInfo(providerInfo.packageName, 64);
                final String authority = providerInfo.authority;
                final String packageName = providerInfo.packageName;
                final Signature[] signatures = packageInfo.signatures;
                // Every signature's bytes go into one list, which is wrapped as the request's
                // single certificate set.
                final ArrayList list = new ArrayList<Object>();
                for (int length = signatures.length, i = 0; i < length; ++i) {
                    list.add(signatures[i].toByteArray());
                }
                fontRequest = new EmojiFontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list));
            }
            catch (final PackageManager.NameNotFoundException ex) {
                io.sentry.android.core.SentryLogcatAdapter.wtf("emoji2.text.DefaultEmojiConfig", (Throwable) ex);
                fontRequest = null;
            }
        }
        else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new EmojiFontConfig(new EmojiFontLoader(context, fontRequest));
        }
        return null;
    }

    public static NetworkRequest2 buildNetworkRequest(final int[] array, final int[] array2) {
        final NetworkRequest.Builder addCapability = new NetworkRequest.Builder();

        // Requested capabilities are added one at a time. Any the builder rejects with
        // IllegalArgumentException is logged, when the logger level allows, and skipped instead of
        // failing the request.
        for (final int i : array) {
            try {
                addCapability.addCapability(i);
            }
            catch (IllegalArgumentException ex) {
                final String tag = NetworkRequest2.TAG;
                if (Logger3.get().minLevel <= 5) {
                    io.sentry.android.core.SentryLogcatAdapter.w(tag, "Ignoring adding capability '" + i + "'", ex);
                }
            }
        }

        final int[] defaultCapabilities = ParcelReader.defaultCapabilities;
        // Each of the first three entries of ParcelReader.defaultCapabilities is removed unless it
        // was requested, so none of those defaults remains unasked. Removal errors are logged and
        // ignored.
        for (int index = 0; index < 3; index++) {
            final int j = defaultCapabilities[index];
            if (!StringUtils2.contains(array, j)) {
                try {
                    addCapability.removeCapability(j);
                }
                catch (IllegalArgumentException ex2) {
                    final String tag2 = NetworkRequest2.TAG;
                    if (Logger3.get().minLevel <= 5) {
                        io.sentry.android.core.SentryLogcatAdapter.w(tag2, "Ignoring removing default capability '" + j + "'", ex2);
                    }
                }
            }
        }

        final int length2 = array2.length;

        int k = 0;
        // Transport types are added without a catch, so an IllegalArgumentException from the
        // builder propagates.
        while (k < length2) {
            addCapability.addTransportType(array2[k]);
            ++k;
        }

        return new NetworkRequest2(Objects.requireNonNull(addCapability.build()));
    }

    /**
     * Identical chars are equal. Otherwise they match only when b is set and either their upper
     * cases agree or the lower cases of those upper cases agree. For example, 'a' and 'A' match
     * with b true and don't with b false.
     */
    public static final boolean charEqualsIgnoreCase(final char char1, final char char2, final boolean b) {
        if (char1 != char2) {
            if (!b) {
                return false;
            }
            final char upperCase = Character.toUpperCase(char1);
            final char upperCase2 = Character.toUpperCase(char2);
            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                return false;
            }
        }
        return true;
    }

    public static final TaskDispatcher fromExecutor(final Executor executor) {
        // Each call wraps the executor in a new ExecutorDispatcher.
        return new ExecutorDispatcher(executor);
    }

    public static int toFlagIndex(final int n) {
        // Maps a single bit 1, 2, 4 … 512 to its position 0..9, so 8 gives 3. Anything else, such
        // as 0 or the combined value 3, goes to Connectivity.throwIllegalArgument, and 0 is
        // returned only if that call returns.
        if (n == 1) {
            return 0;
        }
        if (n == 2) {
            return 1;
        }
        if (n == 4) {
            return 2;
        }
        if (n == 8) {
            return 3;
        }
        if (n == 16) {
            return 4;
        }
        if (n == 32) {
            return 5;
        }
        if (n == 64) {
            return 6;
        }
        if (n == 128) {
            return 7;
        }
        if (n == 256) {
            return 8;
        }
        if (n == 512) {
            return 9;
        }
        Connectivity.throwIllegalArgument(HashUtils.prefixed(n, "type needs to be >= FIRST and <= LAST, type="));

        return 0;
    }

    /**
     * Default hook that does nothing.
     */
    public void onUpdate(final AbstractTask task) {
    }

    /**
     * No extras by default.
     */
    public Map getExtras(final AbstractTask task, final int n) {
        return null;
    }

    @Override
    public Matrix computeScaleMatrix(final Matrix matrix, final Rect rect, final int n, final int n2, final float n3, final float n4) {
        // Each axis's scale factor is the rect size divided by the source size. A 200 x 100 rect
        // with a 100 x 50 source gives 2.0 on both axes. The passed matrix is filled by
        // applyTransform and returned as is.
        this.applyTransform(matrix, rect, n, n2, n3, n4, (float) rect.width() / n, (float) rect.height() / n2);
        return matrix;
    }

    public abstract AbstractTask createChild(final BaseConsumer consumer, final LogSource logSource);

    public abstract void applyTransform(final Matrix p0, final Rect p1, final int p2, final int p3, final float p4, final float p5, final float p6, final float p7);
}
