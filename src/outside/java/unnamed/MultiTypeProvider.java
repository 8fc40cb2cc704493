/*
 * One class supplies many small, unrelated implementations, and its int type picks the behaviour
 * only in readFlagValue; every other method works the same on any instance. It parses
 * Content-Range header values into ByteRange and builds list and detail view holders from inflated
 * layouts. It also creates and recycles pooled Bitmaps, acts as a cookie store that keeps nothing,
 * and turns a Bundle into a completed result. Further roles are supplying single-thread executor
 * holders and reading flag values. The KIND constants are shared instances, and getInstance lazily
 * creates one type-0 instance under the class lock.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class MultiTypeProvider
        implements CookieStore, ResourceReleaser, IndexMapper, StringCombiner, TaskContinuation, SizedPool,
        ReadableSource, ItemStore, ExecutorFactory, HolderFactory {

    /**
     * In readFlagValue, types 5 to 11 each select their own flag, while 1 to 4, 12, 13 and the
     * type 0 of getInstance fall to the default branch.
     */
    public static final MultiTypeProvider KIND_1 = new MultiTypeProvider(1);
    public static final MultiTypeProvider KIND_2 = new MultiTypeProvider(2);
    public static final MultiTypeProvider KIND_3 = new MultiTypeProvider(3);
    public static final MultiTypeProvider KIND_4 = new MultiTypeProvider(4);
    public static final MultiTypeProvider KIND_5 = new MultiTypeProvider(5);
    public static final MultiTypeProvider KIND_6 = new MultiTypeProvider(6);
    public static final MultiTypeProvider KIND_7 = new MultiTypeProvider(7);
    public static final MultiTypeProvider KIND_8 = new MultiTypeProvider(8);
    public static final MultiTypeProvider KIND_9 = new MultiTypeProvider(9);
    public static final MultiTypeProvider KIND_10 = new MultiTypeProvider(10);
    public static final MultiTypeProvider KIND_11 = new MultiTypeProvider(11);
    public static final MultiTypeProvider KIND_12 = new MultiTypeProvider(12);
    public static final MultiTypeProvider KIND_13 = new MultiTypeProvider(13);
    public static MultiTypeProvider instance;

    public final int type;

    public MultiTypeProvider(int i) {
        this.type = i;
    }

    // Integer.MAX_VALUE stands for an open-ended range and is written as an empty string.
    public static final String formatBound(int i) {
        SynchronizedLazy synchronizedLazy = ByteRange.headerPattern;
        if (i == Integer.MAX_VALUE) {
            return "";
        }
        return String.valueOf(i);
    }

    /**
     * The pattern must split the value into exactly four tokens: the unit "bytes" and three
     * integers a, b and c, with a < b < c. If b < c - 1 the result is ByteRange(a, b); otherwise b
     * is the last index before c and the range is open-ended. Example: 0, 499, 1000 gives
     * ByteRange(0, 499), while 0, 999, 1000 gives ByteRange(0, Integer.MAX_VALUE). A null value
     * returns null.
     */
    public static ByteRange parseContentRange(String str) {
        if (str == null) {
            return null;
        }
        try {
            Pattern pattern = (Pattern) ByteRange.headerPattern.getValue();
            pattern.getClass();
            String[] split = pattern.split(str);
            int length = split.length;
            boolean z = false;
            Preconditions.checkArgument(length == 4);
            Preconditions.checkArgument(Objects2.areEqual(split[0], "bytes"));
            String str2 = split[1];
            str2.getClass();
            int parseInt = Integer.parseInt(str2);
            String str3 = split[2];
            str3.getClass();
            int parseInt2 = Integer.parseInt(str3);
            String str4 = split[3];
            str4.getClass();
            int parseInt3 = Integer.parseInt(str4);
            Preconditions.checkArgument(parseInt2 > parseInt);
            if (parseInt3 > parseInt2) {
                z = true;
            }
            Preconditions.checkArgument(z);
            // ByteRange(a, Integer.MAX_VALUE) is what formatBound later writes as an empty upper
            // bound.
            return parseInt2 < parseInt3 - 1 ? new ByteRange(parseInt, parseInt2) : new ByteRange(parseInt, Integer.MAX_VALUE);
        } catch (IllegalArgumentException e) {
            // NumberFormatException is an IllegalArgumentException, so a non-numeric token is also
            // caught here and rethrown with the header text, keeping the original exception as the
            // cause.
            throw new IllegalArgumentException(
                    String.format(null, "Invalid Content-Range header value: \"%s\"", Arrays.copyOf(new Object[]{str}, 1)),
                    e);
        }
    }

    /**
     * Throws NullPointerException for any null argument or missing view, and ClassCastException if
     * the layout's views have other types. The first search request is wrapped together with the
     * location provider into the scope holder handed to ListScreenView.
     */
    public static ListScreenView createListHolder(
            View view, SearchRequest searchRequest, SearchRequest searchRequest2, LocationProvider locationProvider) {
        view.getClass();
        searchRequest.getClass();
        searchRequest2.getClass();
        locationProvider.getClass();
        CoroutineScopeHolder scopeHolder =
                ObservableUtils.toScopeHolder(new CoroutineSwitchWrapper(searchRequest, 1), locationProvider);
        View findViewById = view.findViewById(R.id.recyclerView);
        findViewById.getClass();
        RecyclerView recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.swipeRefreshLayout);
        findViewById2.getClass();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.btnNewVersion);
        findViewById3.getClass();
        return new ListScreenView(locationProvider, scopeHolder, searchRequest2, recyclerView, swipeRefreshLayout, findViewById3);
    }

    /**
     * Each lookup is null-checked at once, so a layout missing one of these ids fails here instead
     * of inside PollBannerView. The views are passed in lookup order.
     */
    public static PollBannerView createDetailHolder(View view) {
        view.getClass();
        View findViewById = view.findViewById(R.id.btnNewVersion);
        findViewById.getClass();
        View findViewById2 = view.findViewById(R.id.btnNewVersion);
        findViewById2.getClass();
        View findViewById3 = view.findViewById(R.id.divider);
        findViewById3.getClass();
        TextView textView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131296905);
        findViewById4.getClass();
        TextView textView2 = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131296908);
        findViewById5.getClass();
        TextView textView3 = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.toolbar);
        findViewById6.getClass();
        TextView textView4 = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.toolbarLayout);
        findViewById7.getClass();
        TextView textView5 = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tvDateTime);
        findViewById8.getClass();
        return new PollBannerView(findViewById, findViewById2, textView, textView2, textView3, textView4, textView5, (TextView) findViewById8);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MultiTypeProvider getInstance() {
        if (instance == null) {
            instance = new MultiTypeProvider(0);
        }
        return instance;
    }

    /**
     * Throws NullPointerException when the fragment has no intent rather than returning null.
     */
    public static Intent getIntentOf(ParentFragment parentFragment) {
        Intent intent = parentFragment.getIntent();
        intent.getClass();
        return intent;
    }

    /**
     * The object must be a Bitmap; recycling frees its pixel memory, so it must not be drawn after
     * being returned to the pool.
     */
    @Override
    public void recycle(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.getClass();
        bitmap.recycle();
    }

    /**
     * Discards the list and only null-checks the url; together with load, nothing saved here is
     * ever returned.
     */
    @Override
    public void save(RequestUrl url, List list) {
        url.getClass();
    }

    @Override
    public int mapIndex(IndexedItem item, int i) {
        return i;
    }

    @Override
    public String combine(String part1, String part2) {
        return null;
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and does not jump when the wall
     * clock is changed.
     */
    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Allocates a one-pixel-wide RGB_565 bitmap, 2 bytes per pixel, that is ceil(i / 2) pixels
     * tall, giving at least i bytes. Example: i = 5 gives height 3, or 6 bytes.
     */
    @Override
    public Object get(int i) {
        Bitmap createBitmap = Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0d), Bitmap.Config.RGB_565);
        createBitmap.getClass();
        return createBitmap;
    }

    /**
     * Returns NoItems.INSTANCE for any url.
     */
    @Override
    public List load(RequestUrl url) {
        url.getClass();
        return NoItems.INSTANCE;
    }

    /**
     * A null bundle, or one without the key "google.messenger", completes with the bundle itself.
     * A bundle carrying that key completes with null instead.
     */
    @Override
    public PendingResult then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int i = MessengerRpc.versionCode;
        PendingResult result;
        if (bundle == null || !bundle.containsKey("google.messenger")) {
            result = DimensionUtils.completed(bundle);
        } else {
            result = DimensionUtils.completed(null);
        }
        return result;
    }

    /**
     * Each call builds a new single-thread executor, so callers never share one through this
     * method.
     */
    @Override
    public Object get() {
        return new ExecutorHolder(2, Executors.newSingleThreadExecutor());
    }

    /**
     * Each branch first null-checks its provider's result and discards it, then returns the
     * current value of a static flag field. Types 5 and 6 return a Long, and all other types
     * return a Boolean. A null current value throws NullPointerException instead of being
     * returned.
     */
    @Override
    public Object readFlagValue() {
        switch (this.type) {
            case 5: {
                List flags = FlagRegistry.flags;
                LongFlagsProvider.INSTANCE.readFlagValue().getClass();
                Long value = (Long) LongFlags.primaryValue.currentValue();
                value.getClass();
                return value;
            }
            case 6: {
                List flags = FlagRegistry.flags;
                ExtraLongFlagsProvider.INSTANCE.readFlagValue().getClass();
                Long value = (Long) ExtraLongFlags.value.currentValue();
                value.getClass();
                return value;
            }
            case 7: {
                List flags = FlagRegistry.flags;
                ((SwitchFlags) SwitchFlagsProvider.INSTANCE.supplier.readFlagValue()).getClass();
                Boolean value = (Boolean) SwitchFlags.enabled.currentValue();
                value.getClass();
                return value;
            }
            case 8: {
                List flags = FlagRegistry.flags;
                ((ToggleFlags) ToggleFlagsProvider.INSTANCE.supplier.readFlagValue()).getClass();
                Boolean value = (Boolean) ToggleFlags.enabled.currentValue();
                value.getClass();
                return value;
            }
            case 9: {
                List flags = FlagRegistry.flags;
                ((ImageCacheConfig) ImageCacheConfigProvider.INSTANCE.supplier.readFlagValue()).getClass();
                Boolean value = (Boolean) ImageCacheConfig.enabled.currentValue();
                value.getClass();
                return value;
            }
            case 10: {
                List flags = FlagRegistry.flags;
                ((OptionFlags) OptionFlagsProvider.INSTANCE.supplier.readFlagValue()).getClass();
                Boolean value = (Boolean) OptionFlags.enabled.currentValue();
                value.getClass();
                return value;
            }
            case 11: {
                List flags = FlagRegistry.flags;
                FeatureFlagsProvider.INSTANCE.readFlagValue().getClass();
                Boolean value = (Boolean) FeatureFlags.secondaryEnabled.currentValue();
                value.getClass();
                return value;
            }
            default: {
                List flags = FlagRegistry.flags;
                FeatureFlagsProvider.INSTANCE.readFlagValue().getClass();
                Boolean value = (Boolean) FeatureFlags.primaryEnabled.currentValue();
                value.getClass();
                return value;
            }
        }
    }
}
