/*
 * Hosts the feedback form. onCreate builds a form configuration with an extra plate-number field
 * and the photo id from the intent, then assembles a photo picker, presenter, form and toolbar
 * widgets, dialogs and a network-backed model, and hands them all to one FeedbackController. The
 * activity keeps only the picker and the controller, and forwards back presses, saved state,
 * permission results and activity results to them. A successful send is logged with its contact,
 * text and attachments and confirmed with a toast; a network error shows its own toast.
 */
package ru.mibevia.numbers.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.dialog.ProgressDialogFactory;
import com.norlavia.android.archy.dialog.RetainedDialogWidget;
import com.norlavia.android.archy.interact.LifecycleInteractor;
import com.norlavia.android.archy.view.ActivityViewProvider;
import com.norlavia.android.commons.util.ApiInterceptor;
import com.norlavia.android.commons.util.CameraImageProvider;
import com.norlavia.android.commons.util.PhotoPicker;
import com.norlavia.android.concurrency.BackgroundExecutor;
import com.norlavia.android.feedback.ExtraParam;
import com.norlavia.android.feedback.FeedbackPresenter;
import com.norlavia.android.feedback.InputField;
import com.norlavia.android.feedback.controller.FeedbackController;
import com.norlavia.android.feedback.data.FeedbackModel;
import com.norlavia.android.feedback.data.ResponseParser;
import com.norlavia.android.feedback.model.DeviceInfoProvider;
import com.norlavia.android.feedback.model.FeedbackConfiguration;
import com.norlavia.android.feedback.model.FeedbackResult;
import com.norlavia.android.feedback.ui.FeedbackFormWidget;
import com.norlavia.android.feedback.ui.ToolbarWidget;
import com.norlavia.android.feedback.ui.dialog.ConfirmQuitDialogWidget;
import com.norlavia.android.feedback.ui.dialog.PhotoSourceDialogWidget;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.core.report.CrashLogger;

public class FeedbackActivity extends BaseActivity {

    private PhotoPicker photoHelper;
    private FeedbackController feedbackController;

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    /**
     * The id travels as the "photo_id" extra. onCreate reads it back with -1 as default, so an
     * intent from plain createIntent yields the parameter value "-1".
     */
    public static Intent createIntentWithPhotoId(Context context, int photoId) {
        return createIntent(context).putExtra("photo_id", photoId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Email and name are both optional. The form adds one input keyed "carplate" and sends the
        // photo id as the extra parameter "photoId", so an id of 7 is sent as "7".
        FeedbackConfiguration configuration = App.getAppComponent().feedbackConfigFactory.newBuilder()
                .emailRequired(false)
                .nameRequired(false)
                .addField(new InputField(
                        "Госномер:",
                        "Введите госномер авто",
                        "carplate"
                        )
                )
                .addParam(new ExtraParam(
                                "photoId",
                                String.valueOf(getIntent().getIntExtra("photo_id", -1)
                                )
                        )
                )
                .build();

        // mPhotoListener is a field initializer, so it already exists here even though it is
        // declared further down: it is created with the activity object, before onCreate runs.
        photoHelper = new PhotoPicker(
                this,
                new CameraImageProvider(
                        this,
                        getPackageName() + ".imageForCameraProvider",
                        null
                ),
                mPhotoListener
        );
        // Restores what the picker wrote in onSaveInstanceState; on a first launch
        // savedInstanceState is null and is passed through as is.
        photoHelper.restoreState(savedInstanceState);

        FeedbackPresenter presenter = new FeedbackPresenter(
                imageLoader(),
                photoHelper,
                screenNavigator()
        );
        // Each widget and the controller get a distinct widgetState key, so their states don't
        // overlap.
        FeedbackFormWidget feedbackView =
                new FeedbackFormWidget(
                        (RecyclerView) findViewById(R.id.list),
                        new ActivityViewProvider(this),
                        configuration,
                        widgetState("feedback_widget")
                );

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Обратная связь");

        ToolbarWidget toolbarWidget = new ToolbarWidget(toolbar, this);
        // Registering with optionsMenu lets the toolbar widget take part in the activity's options
        // menu.
        optionsMenu().register(toolbarWidget);

        ConfirmQuitDialogWidget confirmQuitWidget = new ConfirmQuitDialogWidget(
                this,
                widgetState("confirm_quit_dialog_widget"),
                dialogManager());
        PhotoSourceDialogWidget photoSourceWidget = new PhotoSourceDialogWidget(
                this,
                widgetState("photo_source_dialog_widget"),
                dialogManager()
        );
        // The retained dialog builds its progress dialog from the fdbk_dialog_sending string.
        RetainedDialogWidget retainedDialog = new RetainedDialogWidget(
                widgetState("retained_dialog_widget"),
                dialogManager(),
                new ProgressDialogFactory(
                        this,
                        R.string.fdbk_dialog_sending
                )
        );

        // Model work runs through a LifecycleInteractor tied to this activity's lifecycle on the
        // shared BackgroundExecutor. Requests go through an OkHttp client with an ApiInterceptor
        // added.
        FeedbackModel model = new FeedbackModel(
                new LifecycleInteractor(
                        BackgroundExecutor.getInstance(),
                        getLifecycle()
                ),
                new OkHttpClient.Builder()
                        .addInterceptor(new ApiInterceptor("api", false))
                        .build(),
                new DeviceInfoProvider(),
                new ResponseParser()
        );

        // The controller receives every piece built above, plus the same configuration the form
        // uses.
        feedbackController = new FeedbackController(
                model,
                toaster(),
                presenter,
                feedbackView,
                toolbarWidget,
                confirmQuitWidget,
                photoSourceWidget,
                retainedDialog,
                widgetState("feedback_controller"),
                configuration
        );

        feedbackController.setListener(new FeedbackController.Listener() {
            @Override
            public void onFeedbackSent(FeedbackResult data) {
                // Attachments are copied into a new ArrayList before logging, so the logger gets
                // its own list.
                CrashLogger.logFeedback(data.contact, data.text, new ArrayList<>(data.attachments));
                toaster().show(R.string.fdbk_toast_success_feedback);
            }

            @Override
            public void onNetworkError() {
                toaster().show(R.string.fdbk_toast_error_no_internet);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getAppComponent().analytics.trackScreen(R.string.ga_screen_feedback);
    }

    @Override
    public void onBackPressed() {
        // The controller gets the back press first; the default back handling runs only when it
        // returns false.
        if (!feedbackController.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate: the picker's state is written after the base class
        // saves its own.
        photoHelper.saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can act on the permissions it requested.
        photoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker receives the results of the camera or gallery screens it
        // started.
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each callback forwards its request id to the controller when it fires, so it depends on
     * feedbackController having been assigned in onCreate.
     */
    private PhotoPicker.Listener mPhotoListener = new PhotoPicker.Listener() {
        @Override
        public void onCancel(int requestId) {
            feedbackController.onPhotoCancel(requestId);
        }

        @Override
        public void onError(int requestId, int rotation) {
            feedbackController.onPhotoError(requestId, rotation);
        }

        @Override
        public void onPhotoPicked(int requestId, Uri photoUri) {
            feedbackController.onPhotoPicked(requestId, photoUri);
        }
    };
}
