/*
 * Each instance stores a kind number and two untyped slots, primary and secondary, filled by the
 * constructor that matches its role. Each method casts the slots to the types one constructor
 * stores, so it only works on an instance built for that role. The roles include gallery image
 * prefetch on scroll (kind 25), rounded seek bar drawables (kind 1), span building, an image cache
 * wrapper that reports hits and misses, a URI set with listeners (kind 13), a bucketed bitmap pool
 * (kind 8), task submission that prunes finished futures (kind 9), a file lock (kind 19), a block
 * counter (kind 10) and gradient color stops (kind 21).
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.AbsSeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.data.core.PlateData;

public class StateHolder3 implements KeyDelegate, CacheListener, AppResultProvider, UriListenerSet, AppStartup, ImageCache {
    /**
     * The order is a contract: index 0 is read as the indeterminate drawable and index 1 as the
     * progress drawable by loadCachedDrawable(0) and (1) in applyDrawables.
     */
    public static final int[] INDETERMINATE_PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * Only the int constructor and createCacheKey switch on this value; the other methods trust
     * that the slots already hold their types, and a mismatch ends in a ClassCastException.
     */
    int kind;
    Object primary;
    Object secondary;

    
    /**
     * Besides storing both arguments, this constructor hooks a ScrollListener wrapping this holder
     * into the view, then appends a ButtonClickHandler to the list in N, creating that list first
     * when it is null.
     */
    public StateHolder3(RecyclerView recyclerView, ViewHolderFactory2 vh) {
		kind = 25;
		primary = recyclerView;
		secondary = vh;
		recyclerView.i(new ScrollListener(1, this));
        ButtonClickHandler eh = new ButtonClickHandler(this);
        if (recyclerView.N == null) {
            recyclerView.N = new ArrayList();
        }
        recyclerView.N.add(eh);
	}
    
    /**
     * Prefetches the images of the next photos after the current layout position.
     */
    public static void prefetchVisibleImages(StateHolder3 galleryPrefetcher) {
        // Only a LinearLayoutManager is handled; with any other layout manager the call does
        // nothing.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) galleryPrefetcher.primary).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) layoutManager).Q0();
            ViewHolderFactory2 vh = (ViewHolderFactory2)galleryPrefetcher.secondary;
            PrefetchState prefetcher = (PrefetchState) vh.primary;
            SearchAdapter adapter = (SearchAdapter) vh.secondary;
            // A repeated call at the same position returns early, so scroll events that do not
            // move the position do not rescan the adapter.
            if (prefetcher.lastPosition == position) {
                return;
            }
            prefetcher.lastPosition = position;
            // The scan starts one item past the position and counts up to 6 photo items; other
            // items are skipped without being counted. Example: at position 10 with a header at
            // 11, items 12 to 17 are the six photos checked.
            int i = position + 1;
            int prefetched = 0;
            while (prefetched < 6) {
                Object obj;
                try {
                    // Running past the end of the adapter throws IndexOutOfBoundsException, which
                    // ends the scan early.
                    obj = adapter.getItem(i);
                } catch (IndexOutOfBoundsException unused) {
                    return;
                }
                if (!(obj instanceof Photo2)) {
                    i++;
                    continue;
                }
                Photo2 photo = (Photo2) obj;
                // The requested set makes each photo go to the pipeline at most once across calls;
                // a photo already in the set still uses up one of the 6 slots.
                if (prefetcher.requested.add(photo)) {
                    Uri parse = Uri.parse(photo.url);
                    PipelineFactory pipelineFactory = PipelineFactory.instance;
                    Checks.checkNotNull(pipelineFactory, "ImagePipelineFactory was not initialized!");
                    Pipeline pipeline = pipelineFactory.getPipeline();
                    boolean inMemory;
                    if (parse == null) {
                        inMemory = false;
                    } else {
                        ConsumerState predicate = new ConsumerState(0, parse);
                        // Photos whose decoded image is already in the memory cache are not
                        // requested again.
                        inMemory = pipeline.bitmapCache.containsInMemory(predicate);
                    }
                    if (!inMemory) {
                        ImageLoadRequest imageRequest;
                        if (parse == null) {
                            imageRequest = null;
                        } else {
                            imageRequest = RequestBuilder.forUri(parse).build();
                        }
                        PipelineFactory pipelineFactory2 = PipelineFactory.instance;
                        Checks.checkNotNull(pipelineFactory2, "ImagePipelineFactory was not initialized!");
                        Pipeline pipeline2 = pipelineFactory2.getPipeline();
                        TraceHelper.isTracing();
                        // When prefetch is switched off, the attempt is logged through FailureLog
                        // and the photo is skipped.
                        if (!(Boolean) pipeline2.prefetchEnabled.get()) {
                            FailureLog.record(Pipeline.PREFETCH_DISABLED);
                        } else {
                            try {
                                Objects.requireNonNull(pipeline2.config.experiments);
                                if (imageRequest == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                boolean booleanValue = (Boolean) pipeline2.directPrefetch.get();
                                ImagePipelineCore imagePipelineCore = pipeline2.core;
                                Producer2 producer;
                                // With direct prefetch the core builds a prefetch producer.
                                // Otherwise the decoded producer is wrapped in one
                                // ProducerAdapter, cached per decoded producer under the core's
                                // lock so that concurrent callers share the same wrapper.
                                if (booleanValue) {
                                    producer = imagePipelineCore.createPrefetchProducer(imageRequest);
                                } else {
                                    Producer2 decodedProducer = imagePipelineCore.createDecodedProducer(imageRequest);
                                    synchronized (imagePipelineCore) {
                                        producer = (Producer2) imagePipelineCore.prefetchProducers.get(decodedProducer);
                                        if (producer == null) {
                                            producer = new ProducerAdapter(decodedProducer, 1);
                                            imagePipelineCore.prefetchProducers.put(decodedProducer, producer);
                                        }
                                    }
                                }
                                pipeline2.submitPrefetch(producer, imageRequest);
                            } catch (Exception e) {
                                // A failure for one photo is logged and the loop goes on to the
                                // next item.
                                FailureLog.record(e);
                            }
                        }
                    }
                }
                i++;
                prefetched++;
            }
        }
    }
	
	/**
	 * Kind 2: createCacheKey combines a spinner drawer from the helper with whatever the nested
	 * holder builds.
	 */
	public StateHolder3(AppHelper kVar, StateHolder3 mb1) {
		kind = 2;
		primary = kVar;
		secondary = mb1;
	}
    
    /**
     * Rebuilds the seek bar's two drawables from the styled attributes. An animated indeterminate
     * drawable is copied frame by frame with rounded frames at level 10000, which leaves their
     * clip fully open so each frame shows whole.
     */
    public void applyDrawables(AttributeSet set, int i) {
        AbsSeekBar seekBar = (AbsSeekBar)primary;
        PlateResultView attributes = PlateResultView.obtainWithStyle(seekBar.getContext(), set, INDETERMINATE_PROGRESS_ATTRS, i);
        Drawable loadCachedDrawable = attributes.loadCachedDrawable(0);
        if (loadCachedDrawable != null) {
            if (loadCachedDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) loadCachedDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable roundDrawable = roundDrawable(animationDrawable.getFrame(i2), true);
                    roundDrawable.setLevel(10000);
                    animationDrawable2.addFrame(roundDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                loadCachedDrawable = animationDrawable2;
            }
            seekBar.setIndeterminateDrawable(loadCachedDrawable);
        }
        Drawable loadCachedDrawable2 = attributes.loadCachedDrawable(1);
        if (loadCachedDrawable2 != null) {
            seekBar.setProgressDrawable(roundDrawable(loadCachedDrawable2, false));
        }
        // The attribute set is recycled only after both drawables have been read.
        attributes.recycle2();
    }

    /**
     * Используем закругленные углы для отрисовки 
     */
    public Drawable roundDrawable(Drawable drawable, boolean isProgress) {
        // Walks the drawable tree recursively. In a LayerDrawable, layers with the progress or
        // secondaryProgress id are rounded as progress (clipped) and all others as plain shapes.
        // The copy keeps each layer's id, gravity, size and insets so it lays out like the source.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                drawableArr[i] = roundDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The first bitmap seen is kept in secondary and is not replaced by later ones.
            if ((Bitmap) secondary == null) {
                secondary = bitmap;
            }
            // Eight values give every corner a 5-pixel x and y radius.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // REPEAT tiles the bitmap across the width, while CLAMP stretches its edge pixels
            // vertically.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (isProgress) {
                // Gravity 3 (left) with orientation 1 (horizontal) lets the clip reveal the shape
                // from the left edge in proportion to the drawable's level.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
    }

	@Override
	public boolean applySpan(CharSequence charSequence, int i, int i2, CodepointTable table) {
		// When bit value 4 of cachedBuffer is set, no span is added, but the call still returns
		// true.
		if ((table.cachedBuffer & 4) > 0) {
			return true;
		}
		// The holder is created on the first span, wrapping the text as is when it is already
		// Spannable, or else a SpannableString copy. Later calls add spans to that first text.
		if (((SpannableHolder)primary) == null) {
			primary = new SpannableHolder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
		}
		SpanWrapper fontFaceSpan3 = new SpanWrapper(table);
		((SpannableHolder)primary).setSpan(fontFaceSpan3, i, i2, 33);
		return true;
	}

	@Override
	public CanvasDrawer createCacheKey() {
        switch (kind) {
            // Array order sets drawing order: the spinner first, then the nested result.
            case 2: {
                CanvasDrawer[] drawers = new CanvasDrawer[2];
                drawers[0] = ((AppHelper)primary).createSpinner();
                drawers[1] = ((StateHolder3)secondary).createCacheKey();
                return new CompositeDrawable(drawers);
            }
            // Kind 20 (the car drawing) is in src/main/java/unnamed/StateHolder3.java.
            default:
                throw new IllegalStateException();
        }
	}
    
    @Override
    public int getDiskSize(ConsumerState f) {
        return ((ImageCache)primary).getDiskSize(f);
    }
    
    @Override
    public void addDiskEntry(File file) {
        // Files whose info cannot be parsed come back null and are ignored; only entries of type
        // .cnt are collected into the primary list together with their id.
        CacheEntry c = UploadSessionState.parseFileInfo((UploadSessionState) secondary, file);
        if (c != null && c.type ==".cnt") {
            ((ArrayList)primary).add(new FileCacheEntry(file, c.id));
        }
    }
    
    @Override
    public ImageReference get(Object obj) {
        // The reference is returned as the wrapped cache gave it, null on a miss; the callback
        // only hears whether the lookup hit or missed.
        ImageReference reference = ((ImageCache)primary).get(obj);
        ItemCallback galleryPagerAdapter = (ItemCallback)this.secondary;
        if (reference == null) {
            galleryPagerAdapter.onCacheMiss(obj);
            return reference;
        }
        galleryPagerAdapter.onCacheHit(obj);
        return reference;
    }
    
    @Override
    public ImageReference putInMemory(Object obj, ImageReference reference) {
        ((ItemCallback)secondary).onCachePut(obj);
        return ((ImageCache)primary).putInMemory(obj, reference);
    }

    @Override
    public boolean containsInMemory(ConsumerState f) {
        return ((ImageCache)primary).containsInMemory(f);
    }
	
	@Override
	public Object getResult() {
		// Stays null until applySpan has added at least one span.
		return (SpannableHolder)primary;
	}

    @Override
    public boolean hasUri(Uri uri) {
        return ((PhotoRepository)primary).getUris().contains(uri);
    }

    @Override
    public int size() {
        return ((PhotoRepository)primary).getUris().size();
    }

    @Override
    public void notifyUri(boolean add, Uri uri) {
        PhotoRepository source = (PhotoRepository)primary;
        // Nothing happens when the URI is already in the requested state, so a repeated add or
        // remove notifies no one. Otherwise the set is updated first, then every listener gets the
        // URI and the new state, in the order they were added.
        if (hasUri(uri) != add) {
            if (add) {
                source.getUris().add(uri);
            } else {
                if (add) {
                    CoroutineMarker.fail();
                    return;
                }
                source.getUris().remove(uri);
            }
            Iterator it = ((LinkedHashSet)secondary).iterator();
            while (it.hasNext()) {
                ((BinaryFunction)it.next()).invoke(uri, add ? Boolean.TRUE : Boolean.FALSE);
            }
        }
    }

    @Override
    public void addListener(BinaryFunction function) {
        ((LinkedHashSet)this.secondary).add(function);
    }

    @Override
    public void removeListener(BinaryFunction function) {
        ((LinkedHashSet)this.secondary).remove(function);
    }

    @Override
    public void onFileAdded(File file) {
    }

    @Override
    public void onFileRemoved(File str) {
    }

    /**
     * Takes the oldest pooled object from the least recently used bucket.
     */
    public Object releaseBitmap() {
        // Drains the least recently used bucket, the tail of the list, taking its last value. A
        // bucket left empty is unlinked and removed from the SparseArray by its key. Returns null
        // when no bucket holds anything.
        NumberPlateScreenController buckets = (NumberPlateScreenController) secondary;
        Object pooled;
        synchronized (buckets) {
            BucketEntry tail = (BucketEntry) buckets.tail;
            if (tail == null) {
                pooled = null;
            } else {
                pooled = tail.values.pollLast();
                if (tail.values.isEmpty()) {
                    buckets.unlink(tail);
                    ((SparseArray) buckets.container).remove(tail.key);
                }
            }
        }
        if (pooled != null) {
            // The pooled object is also removed from the tracking set, under this holder's lock
            // rather than the lock on the bucket list.
            synchronized(this) {
                ((HashSet)primary).remove(pooled);
            }
            return pooled;
        }
        return pooled;
    }

    /**
     * Takes a pooled bitmap of the given bucket and moves the bucket to the front.
     */
    public Bitmap acquireBitmap(int width) {
        // Looks up the bucket by width in the SparseArray and takes its first value. The bucket
        // then moves to the head, even when it is left empty, so that the tail stays the least
        // recently used bucket for releaseBitmap.
        NumberPlateScreenController buckets = (NumberPlateScreenController) secondary;
        Object pooled;
        synchronized (buckets) {
            BucketEntry entry = (BucketEntry) ((SparseArray) buckets.container).get(width);
            if (entry == null) {
                pooled = null;
            } else {
                pooled = entry.values.pollFirst();
                if ((BucketEntry) buckets.head != entry) {
                    buckets.unlink(entry);
                    BucketEntry head = (BucketEntry) buckets.head;
                    // The head can be null here when the bucket was the only one in the list, so
                    // the bucket becomes both head and tail.
                    if (head == null) {
                        buckets.head = entry;
                        buckets.tail = entry;
                    } else {
                        entry.next = head;
                        head.prev = entry;
                        buckets.head = entry;
                    }
                }
            }
        }
        if (pooled != null) {
            synchronized (this) {
                ((HashSet) primary).remove(pooled);
            }
        }
        Bitmap bitmap = (Bitmap) pooled;
        // A bitmap taken from the pool but not reusable is not put back, and null is returned. A
        // reusable one is cleared to transparent (color 0) before it is handed out.
        if (bitmap != null && canReuseBitmap(bitmap)) {
            bitmap.eraseColor(0);
            return bitmap;
        }
        return null;
    }

    /**
     * A bitmap is rejected if it is null, recycled or immutable; the last two cases are logged
     * under the BitmapPoolBackend tag.
     */
    public static boolean canReuseBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return false;

        if (bitmap.isRecycled()) {
            LogHelper.log("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
            return false;
        }

        if (!bitmap.isMutable()) {
            LogHelper.log("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
            return false;
        }

        return true;
    }

    /**
     * Expects data.countsNewPhotos to be an array of objects with carplate and count. Any missing
     * key or wrong type throws JSONException. Each plate is normalized before it is parsed, and
     * the array order is kept.
     */
    public static ArrayList parseNewPhotoCounts(String s) throws JSONException {
        JSONArray jsonArray = new JSONObject(s).getJSONObject("data").getJSONArray("countsNewPhotos");
        ArrayList list = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            PlateData data = PlateData.stringToPlateData(PlateText.normalize(jsonObject.getString("carplate")));
            Integer count = jsonObject.getInt("count");
            list.add(new PlateCount(data, count));
        }
        return list;
    }

    /**
     * Submits the task and drops finished futures from the tracked list.
     */
    public Future submitTask(TaskRequest task) {
        // Every task goes to the executor wrapped in a TaskRunnable, but only tracked tasks are
        // added to the list. The list is then pruned of cancelled or finished futures. With the
        // LinkedList from the kind 9 constructor, the iterator branch runs.
        LinkedList tasks = (LinkedList)this.secondary;
        Future submit = ((ExecutorService)primary).submit(new TaskRunnable(0, task));
        if (task.tracked) {
            tasks.add(submit);
        }

        if (!(tasks instanceof RandomAccess)) {
            if (tasks instanceof MappedMarker && !(tasks instanceof MutableIterableMarker)) {
                TransactionRunner.throwCast(tasks, "kotlin.collections.MutableIterable");
                throw null;
            }

            Iterator iterator = tasks.iterator();

            while(iterator.hasNext()) {
                Future future = (Future)iterator.next();
                if (future.isCancelled() || future.isDone()) {
                    iterator.remove();
                }
            }
        } else {
            // In-place compaction: live futures move down to the front, then the tail is cut off
            // from the end backwards. Example: [doneA, liveB, doneC, liveD] becomes [liveB, liveD,
            // doneC, liveD] with kept 2, then indices 3 and 2 are removed, leaving [liveB, liveD].
            int kept = 0;
            int last = tasks.size() - 1;
            if (last >= 0) {
                int i = 0;
                while(true) {
                    Object obj = tasks.get(i);
                    Future future = (Future)obj;
                    if (!future.isCancelled() && !future.isDone()) {
                        if (kept != i) {
                            tasks.set(kept, obj);
                        }

                        kept++;
                    }

                    if (i == last) {
                        break;
                    }

                    ++i;
                }
            }

            if (kept < tasks.size()) {
                int i2 = tasks.size() - 1;
                if (kept <= i2) {
                    while(true) {
                        tasks.remove(i2);
                        if (i2 == kept) {
                            break;
                        }

                        --i2;
                    }
                }
            }
        }

        return submit;
    }

    public void lockFile() throws IOException {
        // Does nothing while a channel is already held, so repeated calls lock only once.
        if (((FileChannel)secondary) == null) {
            try {
                File e = new File((String)primary);
                File parent = e.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                // FileOutputStream without append truncates the lock file. The channel is stored
                // before lock() so that the catch block can close it. lock() blocks until this
                // process holds the exclusive lock.
                FileChannel fc = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(e), e).getChannel();
                secondary = fc;
                if (fc != null) {
                    fc.lock();
                }
            } catch (Throwable e) {
                // On any failure, the channel is closed and cleared, so a later call can try
                // again; the cause is wrapped with the lock file path.
                FileChannel fc = (FileChannel)secondary;
                if(fc != null) {
                    fc.close();
                }

                secondary = null;
                throw new IllegalStateException(HashUtils.concat("Unable to lock file: '", (String)primary, "'."), e);
            }

        }
    }

    /**
     * Every unblock must follow a successful tryBlock. A call without one throws once the counter
     * goes below zero, and the counter stays decremented.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger)primary).decrementAndGet();
            if (((AtomicInteger)primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
    
    /**
     * The flag check and the increment happen under one lock, so the counter cannot rise once the
     * flag reads true. Returns false without counting when the flag is set.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean)this.secondary).get()) {
                ((AtomicInteger)primary).incrementAndGet();
                return true;
            }
        }
        return false;
    }
    
    public StateHolder3(MultiTypeDelegate adapterViewHolder, TaskWrapper task) {
       kind = 5;
       primary = adapterViewHolder;
       secondary = task;
    }

    public StateHolder3(BaseHolder vh, MultiTypeDelegate adapter) {
        kind = 0;
        primary = vh;
        secondary = adapter;
    }

    /**
     * Both slots stay null, which is the state applySpan needs to create its span holder on first
     * use.
     */
    public StateHolder3(int kind, boolean silent) {
        this.kind = kind;
    }

    /**
     * Kind 10 starts with a count of 0 and the flag false, so tryBlock succeeds until the flag is
     * set.
     */
    public StateHolder3(Lock lock) {
        kind = 10;
        primary = new AtomicInteger(0);
        secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 19 stores the lock file path with .lck appended, for example "data" becomes "data.lck".
     * No file is touched until lockFile.
     */
    public StateHolder3(String fileName) {
        kind = 19;
        primary = fileName.concat(".lck");
    }

    /**
     * Kind 13 starts with an empty listener set.
     */
    public StateHolder3(PhotoRepository repository) {
        kind = 13;
        primary = repository;
        secondary = new LinkedHashSet();
    }

    /**
     * Kind 12 starts with an empty list that addDiskEntry fills.
     */
    public StateHolder3(UploadSessionState state) {
        kind = 12;
        secondary = state;
        primary = new ArrayList();
    }

    public StateHolder3(AppController controller, ErrorReporter registrar) {
        kind = 28;
        primary = controller;
        secondary = registrar;
    }

    public StateHolder3(ParamsHolder state, AppConfig config) {
        kind = 26;
        secondary = state;
        primary = config;
    }

    public StateHolder3(AbsSeekBar bar) {
        kind = 1;
        primary = bar;
    }

    
    /**
     * Kind 21 copies parallel lists into arrays sized by the colors. The positions list needs at
     * least as many entries, or get throws. A null element fails on unboxing.
     */
    public StateHolder3(ArrayList colors, ArrayList positions) {
        kind = 21;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two stops, at positions 0 and 1.
     */
    public StateHolder3(int valueA, int valueD) {
        kind = 21;
        primary = new int[]{valueA, valueD};
        secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops, with the center color at 0.5.
     */
    public StateHolder3(int startColor, int centerColor, int endColor) {
        kind = 21;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 8 builds the bitmap pool: a tracking set plus a bucket list backed by a SparseArray.
     * Kind 9 uses a single-thread executor, so submitted tasks run one at a time in submission
     * order. Any other kind just gets two empty Rects.
     */
    public StateHolder3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                primary = new HashSet();
                NumberPlateScreenController dataSetObserver = new NumberPlateScreenController();
                dataSetObserver.container = new SparseArray();
                secondary = dataSetObserver;
                return;
            case 9:
                ExecutorService executor = Executors.newSingleThreadExecutor();
                primary = executor;
                secondary = new LinkedList();
                return;
            default:
                primary = new Rect();
                secondary = new Rect();
                return;
        }
    }

    /**
     * Kind 17 holds two counters that default to 0L. Every other kind holds the two device id
     * preferences, which default to null.
     */
    public StateHolder3(SharedPreferences prefs, int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                Long l = 0L;
                primary =
                        new BooleanPref(prefs, "events_count_repo_current", l, 3);
                secondary =
                        new BooleanPref(prefs, "events_count_repo_max", l, 3);
                return;
            default:
                primary =
                        new BooleanPref(prefs, "android_device_id", null, 4);
                secondary =
                        new BooleanPref(prefs, "android_new_device_id", null, 4);

        }
    }

    public StateHolder3(SharedPreferences prefs, TaskWrapper priceOutdatedWorker) {
        kind = 15;
        primary = priceOutdatedWorker;
        secondary =
                new BooleanPref(prefs, "sendAtSession", null, 2);
    }

    public StateHolder3(SharedPreferences sp, PropertyReference func) {
        kind = 29;
        primary = func;
        secondary =
                new BooleanPref(sp, "galleryNumberClickCount", 0, 2);
    }

    /**
     * The kind number is not checked against the slot types given here.
     */
    public StateHolder3(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
