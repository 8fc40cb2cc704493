/*
 * Packs many unrelated one-argument callbacks into one class: the selector fixed at construction
 * picks a branch of invoke, arg1 and arg2 carry the values that branch captured and casts to its
 * own types, and p0 is the argument the caller supplies. The branches cover database reads and
 * writes on a connection object, permission results that either continue or show a message,
 * registry bindings, upload-progress notifications, and click or event forwarding. A selector with
 * no case of its own, 11 included, runs the default record-writing branch. Any throwable from a
 * branch, checked ones too, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.multiselectgallery.pickerphoto.ui.recent.RecentPhotoPickerActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.db.upload.Photo;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;

public final class DispatchLambda implements oy0 {
    /**
     * Fixed per instance, it must match the types stored in arg1 and arg2, because each branch
     * casts them unchecked and a mismatch throws ClassCastException.
     */
    public final int selector;
    public final Object arg1;
    public final Object arg2;

    /**
     * The selector is the middle parameter: the first argument becomes arg1 and the last becomes
     * arg2.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        this.selector = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            // index is the loop position used by the two batch-write branches, photo is set only
            // by the upload-row read, and obj stays null unless a branch assigns it, which is how
            // the read branches return null when nothing matches.
            int index = 0;
            Photo photo = null;
            Object obj = null;
            int i = this.selector;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.arg2;
            Object obj3 = this.arg1;
            switch (i) {
                // Branches 0, 2, 19, 27 and the default share one shape: the captured object and
                // the connection in p0 go to the holder's writer, and Unit is returned.
                case 0:
                    RowWriter rowWriter = (RowWriter) obj3;
                    Entity entity = (Entity) obj2;
                    fr2 db = (fr2) p0;
                    rowWriter.writer.r(db, entity);
                    return unit;
                case 1:
                    StateHolder stateHolder = (StateHolder) obj3;
                    IntentLauncher2 intentLauncher22 = (IntentLauncher2) obj2;
                    List results = (List) p0;
                    // When allGranted rejects the results, the string-resource message is shown
                    // and the launcher is dismissed; only an accepted list lets the holder
                    // proceed.
                    if (!PermissionChecks.allGranted(results)) {
                        stateHolder.messageView.show(2131820689);
                        intentLauncher22.dismiss();
                    } else {
                        stateHolder.proceed();
                    }
                    return unit;
                case 2:
                    ChildWriter childWriter = (ChildWriter) obj3;
                    Child child = (Child) obj2;
                    fr2 db2 = (fr2) p0;
                    childWriter.writer.r(db2, child);
                    return unit;
                case 3:
                    String plateData = (String) obj3;
                    RelationLoader _collectionItem = (RelationLoader) obj2;
                    fr2 _connection = (fr2) p0;
                    // The loop puts each plate_data value the query yields into four maps as a key
                    // with a null value. The first load call then receives the time map, the
                    // second the photo map, the third the info map and the fourth the preview map,
                    // all before any Favorite is built.
                    String _sql = "SELECT plate_data FROM favorite_time WHERE plate_data = ?";
                    lr2 _stmt = _connection.c0(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.z(_argIndex, plateData);
                        mf _collectionTime = new mf(0);
                        mf _collectionPlatePhoto = new mf(0);
                        mf _collectionPlateInfo = new mf(0);
                        mf _collectionPlatePreview = new mf(0);
                        while (_stmt.a0()) {
                            _collectionTime.put(_stmt.K(0), null);
                            _collectionPlatePhoto.put(_stmt.K(0), null);
                            _collectionPlateInfo.put(_stmt.K(0), null);
                            _collectionPlatePreview.put(_stmt.K(0), null);
                        }
                        _stmt.reset();
                        _collectionItem.loadFirst(_connection, _collectionTime);
                        _collectionItem.loadSecond(_connection, _collectionPlatePhoto);
                        _collectionItem.loadThird(_connection, _collectionPlateInfo);
                        _collectionItem.loadFourth(_connection, _collectionPlatePreview);
                        // The if builds at most one Favorite, and obj stays null when this check
                        // fails. The time entry must be present after loading or
                        // IllegalStateException is thrown, while photo, info and preview may be
                        // null.
                        if (_stmt.a0()) {
                            String _tmpPlateData = _stmt.K(0);
                            TimeStamp _tmpTime = (TimeStamp) _collectionTime.get(_stmt.K(0));
                            if (_tmpTime == null) {
                                throw new IllegalStateException("Relationship item 'time' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plate_data' and entityColumn named 'plate_data'.");
                            }
                            CachedPhotoEntry _item = (CachedPhotoEntry) _collectionPlatePhoto.get(_stmt.K(0));
                            PlateInfo _item2 = (PlateInfo) _collectionPlateInfo.get(_stmt.K(0));
                            PlatePreview _item3 = (PlatePreview) _collectionPlatePreview.get(_stmt.K(0));
                            obj = new Favorite(_tmpPlateData, _tmpTime, _item, _item2, _item3);
                        }
                    } finally {
                        // The statement is closed on every exit, including the
                        // IllegalStateException above.
                        _stmt.close();
                    }
                    return obj;
                case 4:
                    DependencyProvider dependencyProvider = (DependencyProvider) obj3;
                    DependencyProvider dependencyProvider2 = (DependencyProvider) obj2;
                    Registry $this$bind = (Registry) p0;
                    // The service is registered before the presenter, through providers with
                    // selectors 17 and 18 that each capture their own dependency provider.
                    ProviderLambda providerLambda = new ProviderLambda(17, dependencyProvider);
                    $this$bind.register(al2.a(ProvidedService.class), providerLambda);
                    ProviderLambda providerLambda2 = new ProviderLambda(18, dependencyProvider2);
                    $this$bind.register(al2.a(ProvidedPresenter.class), providerLambda2);
                    return unit;
                case 5:
                    IndexHolder indexHolder = (IndexHolder) obj3;
                    zk2 finder = (zk2) obj2;
                    FragmentNavigator sender = (FragmentNavigator) p0;
                    Stack2 stack2 = sender.transaction;
                    BackStackStore backStack = indexHolder.backStack;
                    // Nothing is removed while the back stack holds one entry or fewer, so its
                    // last fragment stays. Otherwise the popped fragment is removed and the new
                    // top is posted as a command with code 7. finder's l field then receives the
                    // removed fragment, or null when nothing was popped.
                    if (backStack.entries().size() > 1) {
                        ArchyFragment removed = sender.findFragment((String) backStack.entries().pop());
                        obj = removed;
                        stack2.removeFragment(removed);
                        ArchyFragment current = sender.findFragment((String) backStack.entries().peek());
                        stack2.post(new Command(7, current));
                    }
                    finder.l = obj;
                    return unit;
                case 6:
                    Handler2 handler2 = (Handler2) obj3;
                    DelayedTask delayedTask = (DelayedTask) obj2;
                    handler2.handler.removeCallbacks(delayedTask);
                    return unit;
                case 7:
                    ClickListener clickListener = (ClickListener) obj3;
                    EventSink eventSink = (EventSink) obj2;
                    PlateData plate = (PlateData) p0;
                    // The analytics event, marked as an unsuccessful search with analytics version
                    // 2, is posted before the click goes out with the RECOMMENDED source and true.
                    eventSink.post(new AnalyticsEvent(null, null, null, no1.t(new l32[]{new l32("analytics_version", 2), new l32("successful_search", Boolean.FALSE)}), "Результаты поиска", "Нажатие", "Интересные поиски", null, AnimationSpeed.NORMAL, 1927));
                    clickListener.onPlateClick(plate, SearchSource2.RECOMMENDED, true);
                    return unit;
                case 8:
                    Analytics analytics = (Analytics) obj3;
                    SearchFeatureHub searchFeatureHub = (SearchFeatureHub) obj2;
                    PlateData plate2 = (PlateData) p0;
                    // Here too tracking comes before the plate is opened.
                    analytics.track(new ScreenEvent(Integer.valueOf(2131821244), Integer.valueOf(2131821274), null, null, null, null, null, 252));
                    searchFeatureHub.openPlate(plate2);
                    return unit;
                case 9:
                    ud1 job = (s13) obj3;
                    ClickDelegate2 clickDelegate2 = (ClickDelegate2) obj2;
                    ConstraintResult constraintResult = (ConstraintResult) p0;
                    // The job call comes before the constraint result reaches the click delegate.
                    job.m(null);
                    clickDelegate2.onResult(constraintResult);
                    return unit;
                case 10:
                    PollBannerHost pollBannerHost = (PollBannerHost) obj3;
                    PollHolder pollHolder = (PollHolder) obj2;
                    int it2 = (Integer) p0;
                    PollState this_ = pollBannerHost.getState();
                    wn1 shownDelegate = pollBannerHost.shownDelegate;
                    // The incoming integer is passed to copy minus one, so 5 becomes 4. When the
                    // resulting state is not yet submitted, it is copied again and bound to the
                    // holder. In both cases the review hint comes from the final state's rating.
                    PollState this_2 = PollState.copy(this_, null, it2 - 1, 7);
                    if (!this_2.submitted) {
                        this_2 = PollState.copy(this_2, null, 0, 13);
                        pollHolder.bind(this_2);
                    }
                    String reviewHint = this_2.poll.getReviewHint(this_2.rating);
                    pollHolder.reviewInput.setHint(reviewHint);
                    wn1 stateDelegate = pollBannerHost.stateDelegate;
                    hf1[] kPropertyArr3 = PollBannerHost.delegatedProperties;
                    // The new state is stored through the delegate at property index 2, while
                    // index 0 holds the shown flag checked next.
                    stateDelegate.D(pollBannerHost, kPropertyArr3[2], this_2);
                    if (!(Boolean) shownDelegate.i(pollBannerHost, kPropertyArr3[0])) {
                        Iterable ids = pollBannerHost.idsStore.getIds(pollBannerHost.getState().poll.getSlug());
                        if (ids != null) {
                            Iterator iterator = ids.iterator();
                            if (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    pollBannerHost.getState();
                                    throw null;
                                }
                                mj2.q();
                                return obj;
                            }
                        }
                    }
                    // Reached when the shown flag was already true or the ids for the poll's slug
                    // are null or empty, and it sets the flag to true.
                    shownDelegate.D(pollBannerHost, kPropertyArr3[0], Boolean.TRUE);
                    return unit;
                case 12:
                    PhotoUnderUploadingWriter photoUnderUploadingWriter = (PhotoUnderUploadingWriter) obj3;
                    ArrayList arrayList = (ArrayList) obj2;
                    fr2 db3 = (fr2) p0;
                    PhotoUnderUploadingUpdater updater = photoUnderUploadingWriter.updateAdapter;
                    // One prepared UPDATE, matched on uri, serves the whole list: each non-null
                    // entity is bound, run and reset, then cd3.k is called with the connection,
                    // and null items are skipped, so [a, null, b] runs two updates. Whether the
                    // loop fails or finishes, m51.k receives the statement, with the throwable on
                    // failure and null on success, and a failure is rethrown.
                    String sql = "UPDATE OR ABORT `photo_under_uploading` SET `uri` = ?,`photo_id` = ?,`description` = ?,`status` = ?,`photo` = ? WHERE `uri` = ?";
                    lr2 stmt = db3.c0(sql);
                    try {
                        int size = arrayList.size();
                        while (index < size) {
                            Object entity3 = arrayList.get(index);
                            index++;
                            if (entity3 != null) {
                                updater.b(stmt, entity3);
                                stmt.a0();
                                stmt.reset();
                                cd3.k(db3);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            m51.k(stmt, e);
                        }
                    }
                    m51.k(stmt, null);
                    return unit;
                case 13:
                    String uri = (String) obj3;
                    ProgressHolder converter = ((PhotoUnderUploadingWriter) obj2).converter;
                    fr2 connection = (fr2) p0;
                    // Column indexes are looked up by column name before the row is read. A null
                    // photo_id becomes a null Long. The status text must name an UploadState
                    // constant or valueOf throws IllegalArgumentException. The photo column is
                    // parsed from JSON with the converter's gson only when it is not null.
                    String _sql2 = "SELECT * FROM photo_under_uploading WHERE uri = ?";
                    lr2 _stmt2 = connection.c0(_sql2);
                    try {
                        int _argIndex3 = 1;
                        _stmt2.z(_argIndex3, uri);
                        int _cursorIndexOfUri = yp3.k(_stmt2, "uri");
                        int _cursorIndexOfPhotoId = yp3.k(_stmt2, "photo_id");
                        int _cursorIndexOfDescription = yp3.k(_stmt2, "description");
                        int _cursorIndexOfStatus = yp3.k(_stmt2, "status");
                        int _cursorIndexOfPhoto = yp3.k(_stmt2, "photo");
                        if (_stmt2.a0()) {
                            String _tmpUri = _stmt2.K(_cursorIndexOfUri);
                            Long _tmpPhotoId = _stmt2.isNull(_cursorIndexOfPhotoId) ? null : Long.valueOf(_stmt2.getLong(_cursorIndexOfPhotoId));
                            String _tmpDescription = _stmt2.K(_cursorIndexOfDescription);
                            String _tmp = _stmt2.K(_cursorIndexOfStatus);
                            UploadState _tmpStatus = UploadState.valueOf(_tmp);
                            String _tmp2 = _stmt2.isNull(_cursorIndexOfPhoto) ? null : _stmt2.K(_cursorIndexOfPhoto);
                            if (_tmp2 != null) {
                                photo = (Photo) ((n41) converter.gson).c(_tmp2, (Class) converter.photoClass);
                            }
                            obj = new PhotoUnderUploadingEntity(_tmpUri, _tmpPhotoId, _tmpDescription, _tmpStatus, photo);
                        }
                    } finally {
                        _stmt2.close();
                    }
                    // null when no row matches the uri.
                    return obj;
                case 14:
                    Provider2 this$04 = (Provider2) obj3;
                    Component component = (Component) obj2;
                    Registry $this$bind2 = (Registry) p0;
                    // The upload component binding is registered before get_2 is called on the
                    // captured provider.
                    KindHandler2 kindHandler2 = new KindHandler2(9, component);
                    $this$bind2.register(al2.a(PhotoUploadComponent2.class), kindHandler2);
                    this$04.get_2();
                    return unit;
                case 15:
                    PhotoServiceController photoServiceController = (PhotoServiceController) obj3;
                    ProgressState progressState = (ProgressState) obj2;
                    NotificationBuilder2 notificationBuilder2 = (NotificationBuilder2) p0;
                    PhotoPickerHelper photoPickerHelper = photoServiceController.photoPickerHelper;
                    int progress = progressState.progress;
                    int max = progressState.max;
                    wx1 it5 = notificationBuilder2.builder();
                    notificationBuilder2.applyIcon(2131165634, 2131035293);
                    Context ctx = photoPickerHelper.context;
                    String string = ctx.getString(2131821084);
                    it5.e = wx1.b(string);
                    // The "progress из max" text and the percentage are set only when both counts
                    // are nonzero. For 1 of 3 the value is 1 / 3 × 100 ≈ 33.33, which the "#0"
                    // pattern shows as "33%". With either count at zero, the string-resource text,
                    // icon and tap intent are still set.
                    if (!(progress == 0 || max == 0)) {
                        it5.d(String.valueOf(progress) + " из " + max);
                        String str = progress == 0 ? "0" : new DecimalFormat("#0").format(Float.valueOf(((float) progress) / max * 100.0f));
                        it5.m = wx1.b(str + "%");
                        it5.k = false;
                    }
                    // FLAG_CANCEL_CURRENT cancels any matching earlier pending intent before this
                    // one is made, and FLAG_IMMUTABLE keeps receivers from changing its intent.
                    it5.g = PendingIntent.getActivity(ctx, 0, IntentHandler.launchIntent(ctx), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Notification notification = it5.a();
                    return notification;
                case 16:
                    PhotoServiceController photoServiceController2 = (PhotoServiceController) obj3;
                    ProgressState2 progressState2 = (ProgressState2) obj2;
                    NotificationBuilder2 notificationBuilder22 = (NotificationBuilder2) p0;
                    ParamsFactory paramsFactory = photoServiceController2.paramsFactory;
                    int progress2 = progressState2.progress;
                    int max2 = progressState2.max;
                    wx1 it6 = notificationBuilder22.builder();
                    notificationBuilder22.applyIcon(2131165634, 2131035293);
                    Context ctx2 = paramsFactory.context;
                    String string2 = ctx2.getString(2131821062);
                    it6.e = wx1.b(string2);
                    // Unlike the branch above, the count text is set even when a count is zero,
                    // for instance "0 из 0", and no percentage is set.
                    it6.d(String.valueOf(progress2) + " из " + max2);
                    it6.g = PendingIntent.getActivity(ctx2, 0, IntentHandler.launchIntent(ctx2), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    return notificationBuilder22.builder().a();
                case 17:
                    PhotosListObserver photosListObserver = (PhotosListObserver) obj3;
                    Photo2 clickedPhoto = (Photo2) obj2;
                    SimpleDraweeView it7 = (SimpleDraweeView) p0;
                    // The clicked photo and the tapped view travel together in one event, posted
                    // under the listener's host and key.
                    NumberUtils.post(photosListObserver.eventHost, photosListObserver.eventKey, new PhotoItemClicked(clickedPhoto, it7));
                    return unit;
                case 18:
                    AlbumArgsHolder this$05 = (AlbumArgsHolder) obj3;
                    CachedLookup this$06 = (CachedLookup) obj2;
                    Album album = (Album) p0;
                    // requireNonNull throws NullPointerException if either repository is null, and
                    // the session provider is queried on each invocation; the args go into a
                    // LambdaTask with selector 27 built on the lookup.
                    AlbumArgs args = new AlbumArgs(album.id, album.name, this$05.source, this$05.profileId, this$05.albumId, this$05.title, this$06.sessionProvider.get(), Objects.requireNonNull(this$06.coreComponent.photoRepository()), Objects.requireNonNull(this$06.dataComponent.albumRepository()), this$05.startIndex, this$05.origin);
                    return new LambdaTask(this$06, 27, args);
                case 19:
                    CachedLookup2 this$07 = (CachedLookup2) obj3;
                    CacheEntry item = (CacheEntry) obj2;
                    fr2 db4 = (fr2) p0;
                    this$07.writer.r(db4, item);
                    return unit;
                case 20:
                    ProfilePhotoCacheConfig $this$doWork = (ProfilePhotoCacheConfig) obj3;
                    ArrayList entityList = (ArrayList) obj2;
                    fr2 transactor = (fr2) p0;
                    ProfilePhotoWriter insertionAdapter = $this$doWork.insertAdapter;
                    // Same batch pattern as the update branch, but each non-null entity is
                    // inserted with OR REPLACE, so a row whose unique or primary key matches an
                    // existing one replaces it instead of failing.
                    String sql2 = "INSERT OR REPLACE INTO `profile_photo_cache` (`id`,`image_url`,`thumbnail_url`,`page_url`,`original_width`,`original_height`,`created_at`,`number_plates`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
                    lr2 statement = transactor.c0(sql2);
                    try {
                        int size2 = entityList.size();
                        while (index < size2) {
                            Object entity4 = entityList.get(index);
                            index++;
                            if (entity4 != null) {
                                insertionAdapter.e(statement, entity4);
                                statement.a0();
                                statement.reset();
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            m51.k(statement, e);
                        }
                    }
                    m51.k(statement, null);
                    return unit;
                case 21:
                    PhotoPickerLauncher photoPickerLauncher = (PhotoPickerLauncher) obj3;
                    BaseActivity activity = (RecentPhotoPickerActivity) obj2;
                    List results2 = (List) p0;
                    // Same permission rule as branch 1, but the message text is resolved from the
                    // launcher's context before it is shown, and the launcher dismissed belongs to
                    // the activity.
                    if (PermissionChecks.allGranted(results2)) {
                        photoPickerLauncher.proceed();
                    } else {
                        String string3 = photoPickerLauncher.context.getString(2131820689);
                        photoPickerLauncher.messageView.show(string3);
                        ((IntentLauncherImpl) activity.intentLauncher()).dismiss();
                    }
                    return unit;
                case 22:
                    SearchFeatureHub2 searchFeatureHub2 = (SearchFeatureHub2) obj3;
                    ImageCallback imageCallback = (ImageCallback) obj2;
                    SimpleDraweeView it8 = (SimpleDraweeView) p0;
                    gj2 function2 = (gj2) searchFeatureHub2.onImageClick;
                    // With no image click handler set, the tap is ignored.
                    if (function2 != null) {
                        function2.invoke(imageCallback, it8);
                    }
                    return unit;
                case 23:
                    PhotoPickerView2 photoPickerView = (PhotoPickerView2) obj3;
                    Photo2 pickedPhoto = (Photo2) obj2;
                    List results3 = (List) p0;
                    // A denied result leaves the picker unchanged, and nothing is shown or
                    // reported.
                    if (PermissionChecks.allGranted(results3)) {
                        photoPickerView.showPhoto(pickedPhoto);
                    }
                    return unit;
                case 24:
                    SearchComponentSource componentSource = (SearchComponentSource) obj3;
                    ToolbarSource toolbarSource = (ToolbarSource) obj2;
                    Registry $this$bind3 = (Registry) p0;
                    // The search component is registered before the toolbar controller, each with
                    // a handler that captures its own source.
                    KindHandler2 kindHandler22 = new KindHandler2(4, componentSource);
                    $this$bind3.register(al2.a(SearchComponent.class), kindHandler22);
                    ToolbarBinding toolbarBinding = new ToolbarBinding(6, toolbarSource);
                    $this$bind3.register(al2.a(ToolbarController.class), toolbarBinding);
                    return unit;
                case 25:
                    oy0 visitor = (oy0) obj3;
                    oy0 predicate = (oy0) obj2;
                    Iterable elements = (Iterable) p0;
                    // Keeps the elements of p0 that the predicate accepts, passes that new list to
                    // the visitor and returns the visitor's result: for [1, 2, 3] and a predicate
                    // true only for 2, the visitor receives [2]. A predicate that returns null
                    // throws NullPointerException on unboxing, and an empty input still reaches
                    // the visitor as an empty list.
                    ArrayList arrayList2 = new ArrayList();
                    for (Object element : elements) {
                        if ((Boolean) predicate.invoke(element)) {
                            arrayList2.add(element);
                        }
                    }
                    return visitor.invoke(arrayList2);
                case 26:
                    PollAdapter this$08 = (PollAdapter) obj3;
                    Poll item2 = (ShortPoll) obj2;
                    Integer it9 = (Integer) p0;
                    PollClickHandler it10 = (PollClickHandler) this$08.onPollClick;
                    // Without a click handler nothing happens; otherwise the handler gets the
                    // incoming integer and the poll's id.
                    if (it10 != null) {
                        it10.invoke(it9, item2.getId());
                    }
                    return unit;
                case 27:
                    ServiceHolder b2 = (ServiceHolder) obj3;
                    Client2 client2 = (Client2) obj2;
                    fr2 db5 = (fr2) p0;
                    b2.writer.r(db5, client2);
                    return unit;
                // The transformer runs on p0 before anything is emitted, so if the transformer
                // throws, the channel holder receives nothing.
                case 28:
                    ((ChannelHolder) obj3).emit(((Transformer) obj2).invoke(p0));
                    return unit;
                default:
                    // Runs for every selector without its own case, including 11 and any negative
                    // value.
                    RecordWriter recordWriter = (RecordWriter) obj3;
                    Record record = (Record) obj2;
                    fr2 db6 = (fr2) p0;
                    recordWriter.writer.r(db6, record);
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, but the throw keyword lets the compiler treat
            // this path as the end of invoke.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call in invoke and the cast is erased at
        // runtime, so the original throwable, even a checked one, propagates unchanged.
        throw (T) thrown;
    }
}
