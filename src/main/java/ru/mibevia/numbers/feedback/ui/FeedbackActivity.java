/*
 * Builds and runs a feedback screen. onCreate reads an optional photo, search URL and report cause
 * from the launching intent, collects app version, SDK level, device and device ID, and turns a
 * FeedbackConfigurationBuilder into a FeedbackConfiguration. That configuration feeds both a view
 * binder over a RecyclerView and a FeedbackController, which also gets the toolbar presenter and
 * the scope's sender. The options menu is rebuilt after setup so the presenter can bind it. Menu
 * clicks and activity results then go to the controller, and any throwable from setup is rethrown
 * as the same object.
 */
package ru.mibevia.numbers.feedback.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.util.List;

import ru.mibevia.numbers.R;

import unnamed.CarPlate;
import unnamed.CustomProperty;
import unnamed.FeedbackConfigurationBuilder;
import unnamed.FeedbackController;
import unnamed.FeedbackGeneralData;
import unnamed.FeedbackRequest;
import unnamed.FeedbackScope;
import unnamed.FeedbackToolbarPresenter;
import unnamed.FeedbackViewBinder;
import unnamed.ParentFragment;
import unnamed.ReportCause;
import unnamed.TypeReflector;

public final class FeedbackActivity extends ParentFragment {
    public static final int STABLE = 0;

    /**
     * Passed as the second FeedbackConfiguration argument in both branches of onCreate.
     */
    private static final int INITIAL_STATE = 0;

    public FeedbackToolbarPresenter toolbarPresenter;
    public FeedbackController controller;

    public FeedbackActivity() {
        super(TypeReflector.of(FeedbackScope.class));
    }

    /**
     * A missing scope fails with IllegalStateException naming FeedbackScope.
     */
    public final FeedbackScope getFeedbackScope() {
        // The scope field comes from ParentFragment, filled for the FeedbackScope type given in
        // the constructor.
        FeedbackScope scope = (FeedbackScope) this.scope;
        if (scope == null) {
            throw new IllegalStateException("FeedbackScope is null!");
        }
        return scope;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(getFeedbackScope().getContentLayout());
            Intent intent = getIntent();
            FeedbackRequest photoModel = (FeedbackRequest) intent.getParcelableExtra("photo_model_tag");
            String searchUrl = getIntent().getStringExtra("search_url_tag");
            // A value of any other type, or no value, leaves reportCause null and selects the
            // plain branch below.
            Object object = getIntent().getSerializableExtra("report_cause");

            ReportCause reportCause = null;
            if (object instanceof ReportCause) {
                reportCause = (ReportCause) object;
            }

            FeedbackScope scope = getFeedbackScope();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // For example, versionName "1.2" with versionCode 34 gives "1.2 (34)".
            String appVersion = versionName + " (" + packageInfo.versionCode + ")";
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            // Joined with a semicolon, for example "Acme;X1".
            String device = Build.MANUFACTURER + ";" + Build.MODEL;
            String deviceId = scope.deviceIdProvider.get();
            FeedbackGeneralData deviceInfo = new FeedbackGeneralData(appVersion, sdkVersion, device, deviceId);
            Resources res = getResources();
            FeedbackConfigurationBuilder builder = new FeedbackConfigurationBuilder(deviceInfo);
            // This is the builder's own list, not a copy, so the fields added in either branch
            // below land in the builder.
            List<CarPlate> fields = builder.customFields;

            // A photo takes precedence: when both a photo and a search URL are present, only the
            // photo id and URL are added.
            if (photoModel != null) {
                String photoUrl = photoModel.url;
                builder.addParam(new CustomProperty("photoId", String.valueOf(photoModel.id)));
                builder.addParam(new CustomProperty("photoUrl", photoUrl));
            } else if (searchUrl != null) {
                builder.addParam(new CustomProperty("searchUrl", searchUrl));
            }

            FeedbackConfiguration configuration;
            // A cause adds a field whose value and note are the cause title, sets a subject and
            // tags the request with the title.
            if (reportCause != null) {
                String causeTitle = res.getString(reportCause.titleRes);
                CarPlate causeField = new CarPlate(0, res.getString(2131820742), causeTitle);
                causeField.note = causeTitle;
                // Both branches turn off the email and phone inputs.
                builder.emailEnabled = false;
                builder.phoneEnabled = false;
                fields.add(causeField);

                builder.subject = res.getString(2131820722);
                builder.tags.add(causeTitle);
                configuration = new FeedbackConfiguration(builder, INITIAL_STATE);

            } else {
                String adTitle = res.getString(2131820731);
                String adDescription = res.getString(2131820732);
                builder.emailEnabled = false;
                builder.phoneEnabled = false;
                fields.add(new CarPlate(adTitle, adDescription));
                configuration =
                        new FeedbackConfiguration(builder, INITIAL_STATE);
            }

            RecyclerView recyclerView = (RecyclerView) this.findViewById(2131296722);
            FeedbackViewBinder viewBinder = new FeedbackViewBinder(recyclerView, configuration);
            Toolbar toolbar = (Toolbar) this.findViewById(2131297124);
            toolbar.setTitle("\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u0441\u0432\u044f\u0437\u044c");
            this.toolbarPresenter = new FeedbackToolbarPresenter(toolbar, this);
            this.controller = new FeedbackController(this, viewBinder, this.toolbarPresenter, scope.sender,
                    configuration, contextFor("feedback_controller"), callbackGroup());
            // The menu is built against the installed toolbar once the controller is there.
            invalidateOptionsMenu();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback_activity, menu);
        // This can run before onCreate sets the controller, so binding waits for the
        // invalidateOptionsMenu call made at the end of setup. toolbarPresenter is assigned before
        // controller, so a non-null controller means the presenter is set.
        if (this.controller != null) {
            this.toolbarPresenter.bindMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller gets the first chance at the item; the superclass handles it only when
        // the controller returns false.
        return this.controller.onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The controller receives the result data only on RESULT_OK and null otherwise, so
        // cancelled results carry no data.
        this.controller.onActivityResult(requestCode, resultCode == RESULT_OK ? data : null);
    }

    // Lets checked exceptions (such as from getPackageInfo) pass through onCreate undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
