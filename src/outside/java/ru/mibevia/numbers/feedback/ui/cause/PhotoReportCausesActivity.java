package ru.mibevia.numbers.feedback.ui.cause;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AccountStore;
import unnamed.CaseDispatcher;
import unnamed.CausesPresenter;
import unnamed.CausesScope;
import unnamed.ClickBinder;
import unnamed.ClickDelegate;
import unnamed.CompatDelegate;
import unnamed.DecorAppBar;
import unnamed.DialogFactory;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.EventSource;
import unnamed.FeedbackRequest;
import unnamed.HostActivity;
import unnamed.ImageLoader;
import unnamed.MapperFactory;
import unnamed.ParentFragment;
import unnamed.SpacingDecoration;
import unnamed.ToolbarAppBar;
import unnamed.Trace2;
import unnamed.TypeReflector;

/**
 * Lists photo report causes. A click forwards the chosen cause together with the request from the
 * "photo_extra" extra.
 */
public final class PhotoReportCausesActivity extends ParentFragment {
    public static final int STABLE = 0;

    public PhotoReportCausesActivity() {
        super(TypeReflector.of(CausesScope.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CausesScope scope = (CausesScope) scope_;
        if (scope == null) {
            ErrorLogger.throwIllegalState("PhotoReportCausesUiScope is null!");
            // The return stops onCreate here if throwIllegalState returns normally.
            return;
        }
        setContentView(scope.getContentLayout());

        Resources res = getResources();

        // The same pixel size is used for both spacing arguments.
        int spacingDimension = res.getDimensionPixelSize(2131099817);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(2131296429);

        CausesPresenter presenter = new CausesPresenter(recyclerView,
                new SpacingDecoration(this, spacingDimension, spacingDimension),
                getResources());

        Toolbar toolbar = (Toolbar) this.findViewById(2131297124);

        // Installs the toolbar as the activity's action bar.
        CompatDelegate delegate = (CompatDelegate) getCompatDelegate();
        // The toolbar is installed as the action bar only when the delegate's host is an Activity.
        if (delegate.hostObject instanceof Activity) {
            delegate.initActionBar();
            Trace2 currentBar = delegate.actionBar;
            // A bar supplied by the window decor cannot be replaced by the toolbar.
            if (currentBar instanceof DecorAppBar) {
                ErrorLogger.throwIllegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            // The old bar is destroyed and the menu inflater cleared before the toolbar takes
            // over, so no menu state from the previous bar remains.
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.destroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                ToolbarAppBar toolbarBar = new ToolbarAppBar(toolbar, delegate.getTitle(), delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // With no toolbar, the window callback routes menu events to no bar.
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the newly installed bar.
            delegate.invalidateMenu();
        }

        Trace2 appTrace = getActionBarTrace();
        Parcelable parcelable = getIntent().getParcelableExtra("photo_extra");
        FeedbackRequest request = (FeedbackRequest) parcelable;

        CausesScope scope1 = (CausesScope) scope_;
        if (scope1 == null) {
            ErrorLogger.throwIllegalState("PhotoReportCausesUiScope is null!");
            return;
        }
        ParentFragment parent = scope1.parent;
        EventSource source = scope1.source;

        // The event source is built once per scope and reused on later creations.
        if (source == null) {
            MapperFactory factory = scope1.mapper;
            EventBus bus = scope1.bus;
            HostActivity host = scope1.host;

            // An unset host falls back to the scope's parent, which also supplies the dialog
            // factory.
            if (host == null) {
                scope1.host = parent;
                host = parent;
            }

            AccountStore store = host.getAccountStore();
            ParentFragment currentHost = scope1.host;

            if (currentHost != null) {
                parent = currentHost;
            } else {
                scope1.host = parent;
            }

            DialogFactory dialogFactory = parent.getDialogFactory();

            source = new EventSource(factory, bus, store, dialogFactory);
            scope1.source = source;
        }

        getActionBarTrace().setDisplayUpEnabled(true);
        getActionBarTrace().applyUpIndicator();
        getActionBarTrace().applyDisplayOptions();
        // The title text is cleared so the toolbar shows no title.
        appTrace.setTitleText(null);

        // The toolbar view must exist here, since it is used without a null check.
        toolbar.setNavigationOnClickListener(new ClickDelegate(3, new ImageLoader(19, source)));

        ClickBinder clickBinder = new ClickBinder(source, 1, request);
        presenter.clicks.subscribe(
                new CaseDispatcher(clickBinder, 4, presenter)
        );
    }
}
