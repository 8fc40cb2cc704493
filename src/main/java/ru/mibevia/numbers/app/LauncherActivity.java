/*
 * Sends an incoming launch intent to the right screen and then closes itself. onCreate parses the
 * intent's data URI into a deep-link result. Plate, photo and car-check links each dispatch a
 * screen event and start a main-screen intent through PlateCacheHolder, either alone or followed
 * by a target screen. An unrecognized link is handled as a share of images: up to 30 shared URIs
 * are copied into the cache, then either an upload service and the next screens are started, or
 * the list goes to a permission screen. A NONE result just opens the main screen, and every branch
 * except the unreachable one ends by disabling window animations and finishing.
 */
package ru.mibevia.numbers.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.deeplink.DeepLinkException;
import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.sharein.SharePermissionActivity;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsDispatcher;
import unnamed.AnimationSpeed;
import unnamed.AppServices;
import unnamed.BasicDeepLink;
import unnamed.CarCheckLink;
import unnamed.CoroutineMarker;
import unnamed.DeepLinkParser;
import unnamed.DeepLinkResult;
import unnamed.DeviceInfo;
import unnamed.EntryPoint;
import unnamed.ErrorForwarder;
import unnamed.ErrorReporter;
import unnamed.HostActivity;
import unnamed.ImageSizes;
import unnamed.IntentLauncher2;
import unnamed.IntentReader;
import unnamed.ListUtils;
import unnamed.NumberPlateScreenController;
import unnamed.PhotoLink;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;
import unnamed.PlateCacheHolder;
import unnamed.PlateLink;
import unnamed.ScreenEvent;
import unnamed.ScreenType;
import unnamed.SearchSource2;
import unnamed.Settings2;
import unnamed.WebScreenNavigator;

public class LauncherActivity extends HostActivity {

    public final DeviceInfo shareNavigator = App.instance.settingsComponent().deviceInfo();
    /**
     * Only its forceMain flag is read. When a share yields one photo or none, that flag makes the
     * share open the home screen instead of the main-plus-upload pair.
     */
    public final Settings2 appSettings = App.instance.settingsComponent().settings();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AnalyticsDispatcher dispatcher = App.instance
                .analyticsComponent()
                .dispatcher();
        final ErrorReporter parserReporter = App.instance.errorComponent().reporter();
        final DeepLinkParser parser = new DeepLinkParser();
        // Parse failures are reported through this reporter in the catch below, so it must be set
        // before parse is called.
        parser.errorReporter = parserReporter;
        // Russian number plate: letter, three digits, two letters, two or three region digits
        parser.platePattern = Pattern.compile("([\u0430\u0432\u0435\u043a\u043c\u043d\u043e\u0440\u0441\u0442\u0443\u0445abekmhopctyx][0-9]{3}[\u0430\u0432\u0435\u043a\u043c\u043d\u043e\u0440\u0441\u0442\u0443\u0445abekmhopctyx]{2}(?:[0-9]{2,3}))");
        final AppServices services = App.instance.services();
        final WebScreenNavigator webNavigator = App.instance.webComponent().webNavigator();
        final ErrorReporter navigatorReporter = App.instance.errorComponent().reporter();
        // Holds this activity and the web navigator. The car-check branch reads both fields back
        // to build its web screen intent.
        final PlateCacheHolder linkHandler = new PlateCacheHolder(this, services, webNavigator, navigatorReporter);

        final Uri uri = getIntent().getData();
        DeepLinkResult result;
        try {
            // A parse exception does not abort the launch. It is wrapped with the URI in a
            // DeepLinkException, reported, and the result falls back to UNRECOGNIZED, so the
            // intent is then tried as a share.
            result = parser.parse(uri);
        } catch (Exception e) {
            ((ErrorReporter) parser.errorReporter).onError(new DeepLinkException(uri, e));
            result = BasicDeepLink.UNRECOGNIZED;
        }

        if (result instanceof PlateLink) {
            dispatcher.dispatch(new ScreenEvent(2131820773, 2131820776, null, new HashMap<>(),
                    null, null, null, null, null, null, AnimationSpeed.NORMAL));

            PlateData plate = ((PlateLink) result).plate;

            final Bundle bundle = new Bundle();

            // The plate goes to MainActivity as a mask extra tagged with DEEP_LINK as its search
            // source. Only the main screen is started on this path.
            bundle.putSerializable("extra_from", SearchSource2.DEEP_LINK);
            bundle.putParcelable("extra_plate_mask", plate);

            final Intent mainIntent = MainActivity.createIntent(LauncherActivity.this, bundle)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            linkHandler.startIntents(mainIntent);
        } else if (result instanceof PhotoLink) {
            dispatcher.dispatch(new ScreenEvent(2131820773, 2131820777, null, new HashMap<>(),
                    null, null, null, null, null, null, AnimationSpeed.NORMAL));

            final long photoId = ((PhotoLink) result).photoId;

            final Intent[] intents = new Intent[2];

            // The main intent comes first and the detail screen second. Both are handed to
            // startIntents as one array.
            intents[0] = linkHandler.createMainIntent();
            intents[1] = new Intent(LauncherActivity.this, PhotoDetailActivity.class)
                    .putExtra("photoId", photoId)
                    .putExtra("from", EntryPoint.DEEP_LINK)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            linkHandler.startIntents(intents);
        } else if (result instanceof CarCheckLink) {
            final HashMap<String, Object> params = new HashMap<>();
            final Intent[] intent = new Intent[2];
            final String url = ((CarCheckLink) result).url;
            // Only this branch puts a value into the analytics params: the link URL.
            params.put("url", url);

            dispatcher.dispatch(new ScreenEvent(2131820773, 2131820774, null, params,
                    null, null, null, null, null, null, AnimationSpeed.NORMAL));

            intent[0] = linkHandler.createMainIntent();
            intent[1] = WebScreenNavigator.openScreenIntent((WebScreenNavigator) linkHandler.webNavigator,
                    (LauncherActivity) linkHandler.activity, url, "Проверка авто", false, 16);

            linkHandler.startIntents(intent);
        } else if (result.equals(BasicDeepLink.UNRECOGNIZED)) {
            final ErrorReporter forwardedReporter = App.instance.errorComponent().reporter();
            final IntentLauncher2 launcher = getLauncher();
            final ErrorReporter shareReporter = App.instance.errorComponent().reporter();
            final Intent shareIntent = getIntent();
            final IntentReader reader = new IntentReader(getContentResolver(), shareIntent);
            final NumberPlateScreenController photoController = new NumberPlateScreenController(this,
                    new ErrorForwarder(forwardedReporter, 8));

            final String action = reader.action;
            // Any action other than SEND or SEND_MULTIPLE simply opens MainActivity.
            if (!action.equals(Intent.ACTION_SEND) && !action.equals(Intent.ACTION_SEND_MULTIPLE)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // Temporary photos from an earlier share are cleared before new ones are copied
                // into the cache.
                photoController.clearTempPhotos();

                final List<Uri> uri1;
                if (action.equals(Intent.ACTION_SEND)) {
                    // A single SEND takes its EXTRA_STREAM as-is, with no MIME check, unlike the
                    // multiple case.
                    uri1 = Collections.singletonList((Uri) shareIntent.getParcelableExtra(Intent.EXTRA_STREAM));
                } else if (action.equals(Intent.ACTION_SEND_MULTIPLE)) {
                    final ArrayList<Uri> streams = shareIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    final List<Uri> images = new ArrayList<>();
                    for (Uri stream : streams) {
                        final String scheme = stream.getScheme();
                        final String mimeType;
                        if (scheme == null) {
                            mimeType = null;
                        } else if (scheme.equals("content")) {
                            mimeType = reader.contentResolver.getType(stream);
                        } else {
                            final String extension = MimeTypeMap.getFileExtensionFromUrl(stream.toString());
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                        }
                        if (mimeType != null && IntentReader.MIME_TYPE_PATTERN.matcher(mimeType).matches()) {
                            images.add(stream);
                        }
                    }
                    uri1 = images;
                } else {
                    uri1 = Collections.emptyList();
                }

                // At most 30 shared photos are taken
                final List<Uri> uri2 = uri1.size() > 30 ?
                        uri1.subList(0, 30) : uri1;
                final List<Uri> imageList = new ArrayList<>(uri2.size());

                for (Uri sharedUri : uri2) {
                    // Each kept URI is replaced by the cached copy returned by copyToCache. The
                    // order of the shared list is kept.
                    imageList.add(photoController.copyToCache(sharedUri, ImageSizes.defaultSize));
                }

                // The toast is shown only when more than 30 items were shared. For example, with
                // 35 shared, the first 30 are still copied and the toast is then shown.
                if (uri1.size() > 30) {
                    toaster().show(2, "Можно добавить не более 10 фотографий");
                }

                // Uploading needs storage access before API 33 and an enabled upload notification channel
                boolean canUpload = false;
                // When notifications are disabled altogether, canUpload stays false even if
                // storage access is granted.
                if (Build.VERSION.SDK_INT >= 33
                        || permissions.check(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).isGranted()) {
                    final NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    if (notificationManager.areNotificationsEnabled()) {
                        final NotificationChannel channel = notificationManager.getNotificationChannel("photo_upload");
                        // A missing "photo_upload" channel counts as allowed. An existing channel
                        // must have importance above 0, because IMPORTANCE_NONE is 0 and marks a
                        // blocked channel.
                        canUpload = channel == null || channel.getImportance() > 0;
                    }
                }

                if (canUpload) {
                    final ArrayList<PickedPhoto> photoList = new ArrayList<>();

                    for (Uri uri3 : imageList) {
                        // Each cached URI becomes a PickedPhoto with an empty string as its second
                        // argument.
                        photoList.add(new PickedPhoto(uri3, ""));
                    }

                    final ActivityNavigator activityNavigator = (ActivityNavigator) launcher;
                    final Intent uploadIntent = DeviceInfo.createUploadIntent(activityNavigator.getContext(), photoList);
                    // The upload service is started before any screen opens, whatever the photo
                    // count, including zero.
                    activityNavigator.startService(uploadIntent);
                    // With more than one photo, a separate event is dispatched and only the home
                    // screen opens. One photo or none goes on to the forceMain check.
                    if (photoList.size() > 1) {
                        dispatcher.dispatch(new ScreenEvent(2131820808, 2131820809, null, null, null, null, null, 252));
                        final Intent homeIntent = MainActivity.createHomeIntent(activityNavigator.getContext());
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activityNavigator.startActivity(homeIntent);
                    } else if (appSettings.forceMain) {
                        final Intent homeIntent = MainActivity.createHomeIntent(activityNavigator.getContext());
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activityNavigator.startActivity(homeIntent);
                    } else {
                        final ArrayList<Intent> intents = new ArrayList<>();

                        final Intent mainIntent = MainActivity.createIntent(activityNavigator.getContext(),
                                new Bundle())
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        mainIntent.getClass();
                        intents.add(mainIntent);

                        if (!photoList.isEmpty()) {
                            Context context = activityNavigator.getContext();
                            // Only the first photo goes to the upload screen, marked as coming
                            // from a share.
                            final PickedPhoto photo = (PickedPhoto) ListUtils.first(photoList);

                            context.getClass();
                            photo.getClass();

                            final Intent challengeIntent = new Intent(context, PhotoUploadActivity.class)
                                    .putExtra("photo", photo)
                                    .putExtra("photo_source", PhotoSource.FROM_SHARE)
                                    .putExtra("opened_from", ScreenType.SHARE);
                            challengeIntent.getClass();

                            intents.add(challengeIntent);
                            // Main and upload screens are started together in list order: main
                            // first, upload second.
                            activityNavigator.startActivities(intents.toArray(new Intent[0]));
                        } else {
                            // An empty list here means no shared item survived the MIME filter.
                            // The error is reported and the home screen opens instead of the
                            // upload screen.
                            final Exception ex = new IllegalStateException("Не удалось расшарить фото с устройства!");

                            shareReporter.onError(ex);
                            final Intent homeIntent = MainActivity.createHomeIntent(activityNavigator.getContext());
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activityNavigator.startActivity(homeIntent);
                        }
                    }
                } else {
                    final Intent sharePermissionIntent = new Intent(this, SharePermissionActivity.class)
                            .putExtra("uris", new ArrayList<>(imageList));
                    sharePermissionIntent.getClass();
                    startActivity(sharePermissionIntent);
                }

                // This event is dispatched after every SEND or SEND_MULTIPLE share, whichever
                // screen was opened.
                dispatcher.dispatch(new ScreenEvent(2131820757, 2131820870, null, new HashMap<>(),
                        null, null, null, null, null, null, AnimationSpeed.NORMAL));
            }
        } else {
            if (result.equals(BasicDeepLink.NONE)) {
                dispatcher.dispatch(new ScreenEvent(2131820773, 2131820775, null, new HashMap<>(),
                        null, null, null, null, null, null, AnimationSpeed.NORMAL));
                linkHandler.startIntents(linkHandler.createMainIntent());
            } else {
                // Any result other than the handled kinds hits this marker and returns without
                // finishing the activity.
                CoroutineMarker.unreachable();
                return;
            }
        }

        // Window animations are turned off before finish, so the launcher closes without a
        // transition.
        getWindow().setWindowAnimations(0);
        finish();
    }
}
