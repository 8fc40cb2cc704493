/*
 * Shares eight untyped fields among several unrelated roles: each constructor fills them with
 * different objects, and each method casts them to the types one constructor stored. One
 * constructor builds a vertical layout with three stacked result panes and loads four animations.
 * Another gathers the services for saving a photo, and others store views and attach click, crop
 * or text listeners. getPollStep builds a TaskWrapper chain once and caches it, savePhoto decodes
 * a photo file into a bitmap and stores it, and setDescription shortens long text for display.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;
import com.norlavia.android.metrics.analytics.dranics.send.api.SendDranicsEventMethod;
import com.norlavia.android.multiselectgallery.ui.HandlerBackEditText;
import com.norlavia.android.survey.ui.star.ui.StarView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Objects;

import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

public final class PollBannerView implements StepProvider, ClickBinder {
    /**
     * Layout constructor: a full-width LinearLayout with wrapped height and weight 1 gets an
     * inflated layout, then a frame holding the three result panes, then a second inflated layout,
     * in that order; only the first pane is set visible here.
     */
    public PollBannerView(Context context, SearchState searchState) {
        this.container = new LinearLayout(context);
        ((View) this.container).setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
        ((LinearLayout) this.container).setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        this.firstStar = new PlateResultView(context, context.getString(2131821138), context.getString(2131821137), context.getString(2131821136));
        this.secondStar = new PlateResultView(context, context.getString(2131821141), context.getString(2131821140), context.getString(2131821139));
        this.thirdStar = new PlateResultView(context, context.getString(2131821144), context.getString(2131821143), context.getString(2131821142));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(2131493061, (ViewGroup) this.container);
        ((ViewGroup) this.container).addView(frameLayout);
        layoutInflater.inflate(2131493060, (ViewGroup) this.container);
        View firstView = (View) ((PlateResultView) this.firstStar).root;
        frameLayout.addView(firstView);
        frameLayout.addView((View) ((PlateResultView) this.secondStar).root);
        frameLayout.addView((View) ((PlateResultView) this.thirdStar).root);
        firstView.setVisibility(0);
        this.fourthStar = AnimationUtils.loadAnimation(context, 2130772034);
        this.fifthStar = AnimationUtils.loadAnimation(context, 2130772036);
        this.pollStore = AnimationUtils.loadAnimation(context, 2130772033);
        this.pollTypeStore = AnimationUtils.loadAnimation(context, 2130772035);
    }

    /**
     * Returns the cached wrapper in fifthStar when present. Otherwise it reuses or creates
     * TaskWrapper(26, this) in pollTypeStore, wraps it in TaskWrapper(25, inner), and caches that
     * in fifthStar, so later calls get the same object.
     */
    @Override
    public AppStartup getPollStep() {
        TaskWrapper step = (TaskWrapper) this.fifthStar;
        if (step != null) {
            return step;
        }
        TaskWrapper inner = (TaskWrapper) this.pollTypeStore;
        if (inner == null) {
            inner = new TaskWrapper(26, this);
            this.pollTypeStore = inner;
        }
        TaskWrapper wrapper = new TaskWrapper(25, inner);
        this.fifthStar = wrapper;
        return wrapper;
    }

    /**
     * Reads fifthStar's stored value under its ref and casts it to Long.
     */
    public Long getPollId() {
        StoredValue pref = (BooleanPref) this.fifthStar;
        return (Long) pref.read(pref.ref);
    }

    /**
     * Needs the photo-saving constructor. The function maps the photo to a file; with no file yet,
     * the user is asked to wait for the photo to load. Otherwise the file is decoded through
     * decodeScaled with 2048 by 2048 bounds, the bitmap is saved to the cache and a success
     * message is shown; any exception is reported and a retry message shown.
     */
    public void savePhoto(Photo2 photo2) {
        ErrorReporter errorReporter = (ErrorReporter) this.pollStore;
        MessageSender messageSender = (MessageSender) this.fifthStar;
        File file = (File) ((ThrowingFunction) this.thirdStar).invoke(photo2);
        if (file == null) {
            messageSender.showMessage("Дождитесь загрузки фото.");
            return;
        }
        try {
            ServiceHolder3 holder = new ServiceHolder3((Context) this.container, new CallbackAdapter(errorReporter, 9));
            Uri uri = Uri.fromFile(file);
            Bitmap bitmap = (Bitmap) holder.decodeScaled(new SourceProvider(holder, 9, uri), 2048.0f, 2048.0f, true, 0, true).l;
            ((PreferenceCache) this.fourthStar).save(bitmap);
            messageSender.showMessage("Фото успешно сохранено.");
            return;
        }
        catch (Exception exception) {
            errorReporter.report(exception);
            messageSender.showMessage("Ошибка. Повторите попытку.");
            return;
        }
    }

    /**
     * Needs a TextView in thirdStar. Empty text shows the placeholder "Add a description..."; text
     * over 30 characters becomes its first 30 plus "...", so 35 characters display as 33. Shorter
     * text shows unchanged, and null fails at isEmpty.
     */
    public void setDescription(String string) {
        TextView textView = (TextView) this.thirdStar;
        if (string.isEmpty()) {
            textView.setText("Добавить описание...");
            return;
        }
        int n = 30;
        if (string.length() > n) {
            textView.setText(string.substring(0, n).concat("..."));
            return;
        }
        textView.setText(string);
    }

    /**
     * Photo-saving constructor: rejects a null factory, cache, sender or reporter at getClass,
     * keeps what savePhoto reads, and builds pollTypeStore as a query over a copy of every key
     * from RequestKeys.all.
     */
    public PollBannerView(Context context, Container container, ViewStateHolder2 viewStateHolder2, RequestFactory2 requestFactory2, ThrowingFunction throwingFunction, PreferenceCache preferenceCache, MessageSender messageSender, ErrorReporter errorReporter) {
        requestFactory2.getClass();
        preferenceCache.getClass();
        messageSender.getClass();
        errorReporter.getClass();
        this.container = context;
        this.firstStar = container;
        this.secondStar = viewStateHolder2;
        this.thirdStar = throwingFunction;
        this.fourthStar = preferenceCache;
        this.fifthStar = messageSender;
        this.pollStore = errorReporter;
        String[] stringArray = RequestKeys.all();
        Object object = requestFactory2.createQuery(Arrays.copyOf(stringArray, stringArray.length));
        this.pollTypeStore = object;
    }

    /**
     * Stores the six services only; pollStore and pollTypeStore stay null.
     */
    public PollBannerView(Context context, ActivityTracker2 activityTracker2, AppConfig appConfig, StoreConfig storeConfig, SharedPreferences sharedPreferences, SessionStore sessionStore) {
        super();
        this.container = context;
        this.firstStar = activityTracker2;
        this.secondStar = appConfig;
        this.thirdStar = storeConfig;
        this.fourthStar = sharedPreferences;
        this.fifthStar = sessionStore;
    }

    /**
     * Fills container and the first three stars; the other four fields stay null.
     */
    public PollBannerView(ScreenHost screenHost, NotificationContext notificationContext, AppHelper appHelper, EventLogger eventLogger) {
        super();
        this.container = screenHost;
        this.firstStar = notificationContext;
        this.secondStar = appHelper;
        this.thirdStar = eventLogger;
    }

    /**
     * Keeps the root view and six text views in order; view2 only gets a ClickDelegate on this and
     * is not kept.
     */
    public PollBannerView(View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.container = view;
        this.firstStar = textView;
        this.secondStar = textView2;
        this.thirdStar = textView3;
        this.fourthStar = textView4;
        this.fifthStar = textView5;
        this.pollStore = textView6;
        view2.setOnClickListener(new ClickDelegate(16, this));
    }

    /**
     * Crop constructor: registers a rotate_degree SavedProperty starting at 0 with the app context
     * and keeps it in fifthStar. It hides the crop view's own progress bar and sends crop
     * completion to a ClickListener on this; pollStore and pollTypeStore stay null.
     */
    public PollBannerView(CropImageView cropImageView, View view, View view2, View view3, LoadingHolder loadingHolder, AppContext appContext) {
        super();
        int n = 0;
        SavedProperty savedProperty = new SavedProperty("rotate_degree", Integer.valueOf(n), null, 4);
        this.fifthStar = savedProperty;
        appContext.register(savedProperty);
        this.container = cropImageView;
        this.firstStar = view;
        this.secondStar = view2;
        this.thirdStar = view3;
        this.fourthStar = loadingHolder;
        cropImageView.setShowProgressBar(false);
        cropImageView.setOnCropImageCompleteListener(new ClickListener(10, this));
    }

    /**
     * Input constructor: typing in the edit text goes to a FieldTextWatcher on this, and pollStore
     * gets a KeyboardHideListener over the outer group, the holder and the second group.
     */
    public PollBannerView(ComponentHolder4 componentHolder42, ViewGroup viewGroup, ViewGroup viewGroup2, ViewGroup viewGroup3, TextView textView, HandlerBackEditText handlerBackEditText, ImageButton imageButton) {
        this.container = viewGroup;
        this.firstStar = viewGroup2;
        this.secondStar = viewGroup3;
        this.thirdStar = textView;
        this.fourthStar = handlerBackEditText;
        this.fifthStar = imageButton;
        handlerBackEditText.addTextChangedListener(new FieldTextWatcher(this, 0));
        // The keyboard listener reads container, so it is created only after container is assigned
        // above.
        this.pollStore = new KeyboardHideListener(this, (ViewGroup) this.container, componentHolder42, viewGroup2);
    }

    /**
     * Java requires the four final fields to be set by every constructor; the others may stay
     * null, depending on the constructor.
     */
    public final Object container;
    public final Object firstStar;
    public final Object secondStar;
    public final Object thirdStar;
    public Object fourthStar;
    public Object fifthStar;
    public Object pollStore;
    public Object pollTypeStore;
}
