/*
 * Builds and caches the pieces of a photo screen inside a host fragment: the inflated layout, view
 * lookups, toolbar, keyboard, launch arguments, presenters and a startup task. Each getter checks
 * its field, builds the object on first call from constructor dependencies or other getters, and
 * stores it, so later calls share one instance. Getters that need the host cast getComponent() to
 * HostActivity, and view getters go through getRootView(), so the layout is inflated once and
 * every lookup searches the same tree. getController() ties these together by creating nine
 * indexed providers and starting an AppStartupTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.norlavia.android.grzkeyboard.KeyboardView;

import java.io.Serializable;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoScreen implements Consumable {
	public final ParentFragment activity;
	public final PlateActionHelper argsReader;
	public final Analytics formatter;
	public final Executor analytics;
	public final GalleryBridge network;
	public final ComponentHolder4 cache;
	public final MultiRoleHolder logging;
	public final EventSource preferences;
	public final ReportRepository clock;
	public final NpsPreferences mapper;
	public final ComponentHolder4 resultBus;
	public final Function0 eventSource;
	public final PlateActionHelper reader;
	public final SurveyPreferences scope;

	/**
	 * Lazily filled caches; null means not built yet, and for photoArguments also that the intent
	 * had no valid arguments.
	 */
	public PhotoViewBinder photoPresenter;
	public Lifecycle lifecycle;
	public ParentFragment host;
	public IntentLauncher2 storage;
	public PlateKeyboard keyboard;
	public PhotoArguments photoArguments;
	public PlateSearchPresenter addPhotosInteractor;
	public RegistrationController viewHolder;
	public Dispatcher dispatcher;
	public View rootView;
	public AppController toolbarController;
	public ScreenState2 adapter;
	public Container uploadSource;
	public Context context;

	/**
	 * One provider per index 0 to 8, each created with this screen; getController() fills them.
	 */
	public ServiceProvider2 providerZero;
	public ServiceProvider2 providerOne;
	public ServiceProvider2 providerTwo;
	public ServiceProvider2 providerThree;
	public ServiceProvider2 providerFour;
	public ServiceProvider2 providerFive;
	public ServiceProvider2 providerSix;
	public ServiceProvider2 providerSeven;
	public ServiceProvider2 providerEight;

	public AppStartupTask sourceSet;
	public PlateListObserver router;
	public PlateConverter scheduler;
	public StreamSubject dialogHost;
	public PhotoViewBinder bridge;
	public ResultChannel tracker;
	public ParentFragment component;
	public ParentFragment parent;
	public ExitAction navigator;
	public Toaster shareProvider;
	public PlateRepository logger;
	public ProfileCollector session;
	public LifecycleCleaner eventSink;

	/**
	 * Only stores dependencies; nothing touches views or the intent until a getter runs.
	 */
	public PhotoScreen(
			ParentFragment fragment,
			PlateActionHelper reader,
			Analytics formatter,
			Executor analytics,
			GalleryBridge network,
			ComponentHolder4 cache,
			MultiRoleHolder logging,
			EventSource preferences,
			ReportRepository clock,
			NpsPreferences mapper,
			ComponentHolder4 resultBus,
			Function0 eventSource,
			PlateActionHelper reader2,
			SurveyPreferences scope) {
		this.activity = fragment;
		this.argsReader = reader;
		this.formatter = formatter;
		this.analytics = analytics;
		this.network = network;
		this.cache = cache;
		this.logging = logging;
		this.preferences = preferences;
		this.clock = clock;
		this.mapper = mapper;
		this.resultBus = resultBus;
		this.eventSource = eventSource;
		this.reader = reader2;
		this.scope = scope;
	}

	public final ParentFragment getComponent() {
		ParentFragment p = component;
		// Returns the constructor fragment, memoised in component.
		return p != null ? p : (component = activity);
	}

	public final Lifecycle getPresenter() {
		Lifecycle r = lifecycle;
		if (r != null) {
			return r;
		}
		Lifecycle o = activity.getLifecycle();
		// Null-checks the fragment lifecycle before caching it.
		o.getClass();
		lifecycle = o;
		return o;
	}

	public final IntentLauncher2 getStorage() {
		IntentLauncher2 s = storage;
		if (s != null) {
			return s;
		}
		// Requires the fragment to be a HostActivity; otherwise the cast throws
		// ClassCastException.
		IntentLauncher2 launcher = ((HostActivity) getComponent()).getIntentLauncher();
		launcher.getClass();
		storage = launcher;
		return launcher;
	}

	public final Dispatcher getSettings() {
		Dispatcher i = dispatcher;
		if (i != null) {
			return i;
		}
		Dispatcher dispatcher = ((HostActivity) getComponent()).getDispatcher();
		dispatcher.getClass();
		this.dispatcher = dispatcher;
		return dispatcher;
	}

	public final PlateKeyboard getKeyboard() {
		PlateKeyboard k = keyboard;
		if (k != null) {
			return k;
		}
		// The lookup forces getRootView() first; a missing view throws NullPointerException at
		// getClass().
		View v = getRootView().findViewById(2131296708);
		v.getClass();
		KeyboardView kv = (KeyboardView) v;
		PlateKeyboard sl = new PlateKeyboard(kv);
		keyboard = sl;
		return sl;
	}

	public final ScreenState2 getAdapter() {
		ScreenState2 g = adapter;
		if (g != null) {
			return g;
		}
		PhotoArguments a = getPhotoArguments();
		Context c = this.context;
		// The context is filled lazily from the host and shared with getUploadSource().
		if (c == null) {
			c = (HostActivity) getComponent();
			this.context = c;
		}
		Resources resources = c.getResources();
		resources.getClass();
		Lifecycle presenter = getPresenter();
		Dispatcher s = getSettings();
		// Throws NullPointerException when the intent lacked valid photo arguments, so the adapter
		// can only be built for a screen launched with a photo.
		a.getClass();
		Analytics f = formatter;
		f.getClass();
		ScreenState2 ai = new ScreenState2(presenter, resources, a.mode, s, f);
		adapter = ai;
		return ai;
	}

	public final PhotoArguments getPhotoArguments() {
		PhotoArguments p = photoArguments;
		if (p != null) {
			return p;
		}

		Intent i = activity.getIntent();
		// With no intent or no extras an empty Bundle is used, so every read below yields null or
		// false instead of throwing.
		Bundle b = i != null ? i.getExtras() : null;
		if (b == null) {
			Bundle empty = new Bundle();
			b = empty;
		}
		argsReader.getClass();
		FeedbackState item;
		// From API 34 the reads go through ExtrasCompat; older versions read the "photo" and
		// "from" keys directly.
		if (Build.VERSION.SDK_INT >= 34) {
			item = (FeedbackState) ExtrasCompat.readPhoto(b);
		} else {
			item = (FeedbackState) b.getParcelable("photo");
		}
		PhotoArguments result = null;
		if (item != null) {
			EditSource s;
			if (Build.VERSION.SDK_INT >= 34) {
				s = ExtrasCompat.readFrom(b);
			} else {
				Serializable from = b.getSerializable("from");
				// A "from" value that is not an EditSource counts as absent.
				s = from instanceof EditSource ? (EditSource) from : null;
			}
			if (s != null) {
				// A missing flag reads as false. Example: a photo plus an EditSource "from" and no
				// flag give PhotoArguments(item, s, false); a photo without "from" gives null.
				boolean addPlate = b.getBoolean("add_number_plate");
				result = new PhotoArguments(item, s, addPlate);
			}
		}
		// A null result is stored but never counts as cached, so each call re-reads the intent
		// until both "photo" and an EditSource "from" are present.
		photoArguments = result;
		return result;
	}

	public final PlateSearchPresenter getAddPhotosInteractor() {
		PlateSearchPresenter p = addPhotosInteractor;
		if (p != null) {
			return p;
		}
		ParentFragment container = activity;
		reader.getClass();
		// Resolves and caches the intent launcher, failing early with ClassCastException if the
		// host is not a HostActivity.
		getStorage();
		SurveyPreferences scope = this.scope;
		this.scope.getClass();
		NpsPreferences m = this.mapper;
		m.getClass();
		Function0 es = this.eventSource;
		es.getClass();
		// Each dependency is null-checked before the presenter is built with a fixed key, the
		// scope, the event source, the preferences and the fragment.
		PlateSearchPresenter interactor = new PlateSearchPresenter(
				"drom_nomerogram_add_photos",
				scope,
				es,
				m,
				container);
		addPhotosInteractor = interactor;

		return interactor;
	}

	public final RegistrationController getViewHolder() {
		RegistrationController p = viewHolder;
		if (p != null) {
			return p;
		}
		// Caches the dispatcher before building the view holder.
		getSettings();
		View root = getRootView();
		// Fetching the keyboard inflates the root layout if needed; every later lookup then
		// searches that same tree.
		PlateKeyboard kb = getKeyboard();
		View photoView = root.findViewById(2131296904);
		photoView.getClass();
		PhotoDraweeView pdv = (PhotoDraweeView) photoView;
		View scroll = root.findViewById(2131296981);
		scroll.getClass();
		ScrollView sv = (ScrollView) scroll;
		View cb = root.findViewById(2131296844);
		cb.getClass();
		ViewGroup vg1 = (ViewGroup) cb;
		View pbv = root.findViewById(2131296335);
		pbv.getClass();
		View pbb = root.findViewById(2131297070);
		pbb.getClass();
		ViewGroup vg2 = (ViewGroup) pbb;
		// Each lookup is null-checked. pbv (the add button) stays a plain View while the others
		// are cast to their concrete types.
		RegistrationController holder = new RegistrationController(pdv, sv, vg1, vg2, pbv, kb);
		viewHolder = holder;
		return holder;
	}

	public final AppController getToolbarController() {
		AppController t = toolbarController;
		if (t != null) {
			return t;
		}
		View toolbarView = getRootView().findViewById(2131297124);
		toolbarView.getClass();
		Toolbar bar = (Toolbar) toolbarView;
		// The controller keeps the toolbar as its context and receives both navigation and menu
		// clicks through the two listeners.
		AppController controller = new AppController(0);
		controller.context = bar;
		bar.inflateMenu(2131623945);
		bar.setNavigationIcon(2131165425);
		bar.setNavigationOnClickListener(new ClickRouter(26, controller));
		bar.setOnMenuItemClickListener(new ConsumerState(17, controller));
		toolbarController = controller;
		return controller;
	}

	public final View getRootView() {
		View v = rootView;
		if (v != null) {
			return v;
		}
		LayoutInflater inflater = activity.getLayoutInflater();
		inflater.getClass();
		// Inflated with no parent and not attached, so the host places the view it gets from
		// getView().
		View view = inflater.inflate(2131493034, null, false);
		view.getClass();
		rootView = view;
		return view;
	}

	public final Container getUploadSource() {
		Container u = uploadSource;
		if (u != null) {
			return u;
		}
		Context c = this.context;
		if (c == null) {
			c = (HostActivity) getComponent();
			this.context = c;
		}
		IntentLauncher2 s = getStorage();
		// Uses the shared lazily filled context and the cached launcher.
		ShareDialogFactory creator = new ShareDialogFactory(c, 1);
		Container source = new Container(creator, s);
		uploadSource = source;
		return source;
	}

	@Override
	public final View getView() {
		// Forces inflation, so callers always get the same root view.
		return getRootView();
	}

	@Override
	public final AppStartup getController() {
		AppStartupTask c = sourceSet;
		if (c != null) {
			return c;
		}
		// Providers are created in the order the AppStartupTask constructor takes them (3, 4, 2,
		// 7, 5, 8, 6, 0, 1), and existing ones are reused.
		ServiceProvider2 p = providerThree;
		if (p == null) {
			p = new ServiceProvider2(this, 3);
			providerThree = p;
		}
		ServiceProvider2 p2 = providerFour;
		if (p2 == null) {
			p2 = new ServiceProvider2(this, 4);
			providerFour = p2;
		}
		ServiceProvider2 p3 = providerTwo;
		if (p3 == null) {
			p3 = new ServiceProvider2(this, 2);
			providerTwo = p3;
		}
		ServiceProvider2 p4 = providerSeven;
		if (p4 == null) {
			p4 = new ServiceProvider2(this, 7);
			providerSeven = p4;
		}
		ServiceProvider2 p5 = providerFive;
		if (p5 == null) {
			p5 = new ServiceProvider2(this, 5);
			providerFive = p5;
		}
		ServiceProvider2 p6 = providerEight;
		if (p6 == null) {
			p6 = new ServiceProvider2(this, 8);
			providerEight = p6;
		}
		ServiceProvider2 p7 = providerSix;
		if (p7 == null) {
			p7 = new ServiceProvider2(this, 6);
			providerSix = p7;
		}
		ServiceProvider2 p8 = providerZero;
		if (p8 == null) {
			p8 = new ServiceProvider2(this, 0);
			providerZero = p8;
		}
		ServiceProvider2 p9 = providerOne;
		if (p9 == null) {
			p9 = new ServiceProvider2(this, 1);
			providerOne = p9;
		}
		AppStartupTask result = new AppStartupTask(p, p2, p3, p4, p5, p6, p7, p8, p9);
		// Cached before onReady() runs, so any getController() call made during onReady() gets
		// this same task.
		sourceSet = result;
		// Building the providers wires the screen.
		result.onReady();
		return result;
	}
}
