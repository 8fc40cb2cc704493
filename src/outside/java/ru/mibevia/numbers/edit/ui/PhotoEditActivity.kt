/*
 * Builds the screen for editing the numbers recognised on a photo. It reads the photo and mode
 * from the launching intent, shows the image, and wires the number container, keyboard, submit,
 * remove and analytics controllers to the activity's shared state, dialog registries and
 * lifecycle. Submission goes through PhotoEditPresenter, which shows a loading dialog and then a
 * success dialog. The success dialog's button sets a result code that depends on the mode and
 * finishes the activity. A dismiss callback sets a different mode-dependent code and, for single
 * no-plate uploads, may show an NPS survey.
 */
package ru.mibevia.numbers.edit.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import common.kit.app.activity.BaseActivity
import common.kit.app.activity.dismiss.callback.DismissCallback
import common.kit.app.activity.dialog.DialogPresenter
import common.kit.app.activity.dialog.ProgressDialogSpec
import common.kit.app.nps.scope.NPSScope
import common.kit.app.nps.intent.NPSIntentReader
import common.kit.scope.ScopeInjector
import com.norlavia.android.archy.interact.BgInteractor
import java.util.concurrent.TimeUnit
import app.numbers.core.photoadd.PhotoAddFlow
import app.numbers.core.upload.PhotoUploadScope
import app.numbers.core.profile.ProfileScope
import app.numbers.core.analytics.AnalyticsScope
import app.numbers.core.concurrent.background.scope.BgScope
import app.numbers.core.remove.PhotoRemoveScope
import app.numbers.core.remove.RemoveController
import app.numbers.core.features.FeaturesScope
import app.numbers.core.navigation.ActivityNavigator
import app.numbers.core.theme.ThemeUtils
import app.numbers.core.edit.PhotoEditRouter
import app.numbers.core.edit.presentation.KeyboardController
import app.numbers.core.edit.presentation.PhotoEditPresenter
import app.numbers.core.edit.presentation.RemovePhotoPresenter
import app.numbers.core.edit.presentation.ToolbarController
import app.numbers.core.edit.model.IntentArgs
import app.numbers.core.edit.router.RouterAdapter
import app.numbers.core.edit.scope.PhotoEditScope
import app.numbers.core.edit.view.HeaderController
import app.numbers.core.edit.view.NumberContainer
import app.numbers.core.edit.view.ScrollController
import app.numbers.core.edit.view.SuccessDialogProvider
import app.numbers.core.edit.view.submit.SubmitButtonView
import app.numbers.core.edit.view.submit.SubmitController
import app.numbers.core.request.AnalyticsSink
import app.numbers.core.widget.remove.ConfirmRemoveDialog
import ru.mibevia.numbers.R
import ru.mibevia.numbers.analytics.ScreenLogController
import ru.mibevia.numbers.analytics.ScreenshotAnalyticsController
import ru.mibevia.numbers.databinding.ActivityEditPhotoBinding
import ru.mibevia.numbers.edit.control.EditNumbersController

class PhotoEditActivity : BaseActivity() {

    /**
     * All scopes are fetched from ScopeInjector when the activity is constructed, so they are
     * already set before onCreate runs.
     */
    private val bgScope: BgScope = ScopeInjector.get(BgScope::class.java)
    private val photoEditScope: PhotoEditScope = ScopeInjector.get(PhotoEditScope::class.java)
    private val analyticsScope: AnalyticsScope = ScopeInjector.get(AnalyticsScope::class.java)
    private val editScope: PhotoEditScope = ScopeInjector.get(PhotoEditScope::class.java)
    private val photoRemoveScope: PhotoRemoveScope = ScopeInjector.get(PhotoRemoveScope::class.java)
    private val profileScope: ProfileScope = ScopeInjector.get(ProfileScope::class.java)
    private val featuresScope: FeaturesScope = ScopeInjector.get(FeaturesScope::class.java)
    private val npsScope: NPSScope = ScopeInjector.get(NPSScope::class.java)
    private val photoUploadScope: PhotoUploadScope = ScopeInjector.get(PhotoUploadScope::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityEditPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val analytics = analyticsScope.analytics
        val routerScope = photoEditScope.photoEditRouter()
        // The router parses the launching intent into a request, which supplies both the photo and
        // the mode used by every controller below.
        val request = routerScope.parse(intent)
        val photo = request.photo()
        val mode = request.mode()

        // Only the first plate decides whether the photo counts as having no plate, and the flag
        // is handed to the presenter.
        val hasNoPlate = photo.plateList[0].plateData().isEmpty()

        // The period is 30 days, which is 30 × 86,400,000 = 2,592,000,000 ms; the flow also gets
        // the stored NPS last-shown time and the NPS config.
        val addPhotoFlow = PhotoAddFlow(
                "drom_nomerogram_add_photos",
                photosPreference = photoUploadScope.photoSettings(),
                periodMillis = TimeUnit.DAYS.toMillis(30),
                npsLastShownPreference = featuresScope.npsLastShownPreference(),
                npsConfig = npsScope.npsConfig(),
                router = activityRouter(),
                intentReader = NPSIntentReader()
        )

        // Runs only from the dismiss callback at the end of onCreate. SINGLE_UPLOAD_NO_PLATES sets
        // 1339, records the added photo and shows NPS if the flow allows it.
        // MULTI_UPLOAD_NO_PLATES sets 1339 without NPS, and any other mode sets 1340.
        fun resultHandler(mode: PhotoEditRouter.Mode) {
            when (mode) {
                PhotoEditRouter.Mode.SINGLE_UPLOAD_NO_PLATES -> {
                    setResult(1339)
                    addPhotoFlow.onPhotoAdded()
                    if (addPhotoFlow.shouldShowNps()) addPhotoFlow.showNps()
                }

                PhotoEditRouter.Mode.MULTI_UPLOAD_NO_PLATES -> setResult(1339)

                else -> setResult(1340)
            }
        }

        val intentArgs = IntentArgs(photo)

        binding.photoView.setImageURI(photo.uri)

        // Two or more plates get the plural hint, while one or zero plates get the singular one.
        binding.textHint.setText(if (photo.plateList.size > 1) R.string.edit_photo_numbers_many else R.string.edit_photo_numbers_one)

        val numberContainer = NumberContainer(container = binding.numberContainer, number = photo.selectedNumber)
        // EditNumbersController and ScrollController share the same stateHolder and
        // NumberContainer, so edits and scroll position are read from the same views and state.
        val controller = EditNumbersController(numberContainer, stateHolder(),
                intentArgs, lifecycle)

        val scrollController = ScrollController(binding.scrollView, stateHolder(), numberContainer)

        // Because this is a lambda, a new dialog is built each time the DialogPresenter asks for
        // one, for example after the activity is recreated.
        val successProvider = { AlertDialog.Builder(this, R.style.common_AlertDialogStyle).apply {
            setTitle("Спасибо")
            setMessage("Ваш сигнал принят и передан в техническую поддержку. В ближайшее время изменения будут проверены и внесены.")
            setPositiveButton("ПОНЯТНО") { dialog, _ ->
                when(mode) {
                    // Both no-plate modes finish with 1337 and every other mode with 1338, which
                    // keeps these codes apart from the 1339/1340 set on dismiss.
                    PhotoEditRouter.Mode.SINGLE_UPLOAD_NO_PLATES -> setResult(1337)
                    PhotoEditRouter.Mode.MULTI_UPLOAD_NO_PLATES -> setResult(1337)
                    else -> setResult(1338)
                }
                dialog.dismiss()
                finish()
            }
            // Since the dialog cannot be cancelled, the button is the only way out, so a result
            // code is set before the activity finishes.
            setCancelable(false)
        }.create() }

        // Background work runs on the bgScope executor bound to the lifecycle. The success and
        // loading dialogs are kept under their own state keys, so each can be restored
        // independently.
        val presenter = PhotoEditPresenter(
                BgInteractor(bgScope.executor(), lifecycle),
                DialogPresenter(stateRegistry("successDialog"), dialogRegistry(), SuccessDialogProvider(successProvider)),
                DialogPresenter(stateRegistry("loadingDialog"), dialogRegistry(),
                        ProgressDialogSpec(this@PhotoEditActivity, "Отправка данных")),
                toaster(),
                editScope.uploadGateway(),
                editScope.photoUploader(),
                analytics,
                mode,
                hasNoPlate)

        binding.keyboard.setKeySelector(ThemeUtils.keySelector(theme))
        // The KeyboardController is not stored; constructing it is enough to bind the keyboard to
        // the number container.
        KeyboardController(binding.keyboard, numberContainer)

        // The toolbar's navigation action calls onBackPressed. The same controller is also passed
        // to HeaderController and RemovePhotoPresenter, so all three act on one toolbar.
        val toolbarController = ToolbarController(findViewById(R.id.toolbar))
        { onBackPressed() }
        HeaderController(toolbarController,
                photo, ActivityNavigator(this),
                RouterAdapter(activityRouter(), editScope.photoLinks()),
                AnalyticsSink(analytics, mode))

        val submitView = SubmitButtonView(findViewById(R.id.submit_container),
                findViewById<AppCompatButton>(R.id.submit))

        // Reports are read through a lambda, so submit gets the reports the view shows when it is
        // invoked, not at setup.
        SubmitController(analytics, mode, submitView, numberContainer, {reports ->
            presenter.submit(reports) },
                intentArgs.photo.plateList, { controller.getReports() })

        val confirmRemoveDialogWidget = ConfirmRemoveDialog(this,
                stateRegistry("confirm_remove_dialog_widget"), dialogRegistry())

        // Removal runs on the same background executor and shows its own progress dialog under a
        // separate state key.
        val removeController = RemoveController(
                bgScope.executor(),
                lifecycle,
                toaster(),
                DialogPresenter(stateRegistry("progress_remove_dialog_widget"), dialogRegistry(),
                        ProgressDialogSpec(this, "Удаление фотографии")),
                photoRemoveScope.removeGateway())
        RemovePhotoPresenter(
                toolbarController,
                confirmRemoveDialogWidget,
                photoRemoveScope.removeGateway(),
                removeController,
                profileScope.profile().source(),
                photo,
                mode,
                {
                    // The removed id is converted to Int before being stored under
                    // "removed_photo_id" with result 1341.
                    activityRouter().setResult(1341, Intent().apply {
                        putExtra("removed_photo_id", it.toInt())
                    })
                },
                toaster(),
                analytics
        )

        // Screen logging uses the edit screen's analytics name and is tied to the activity
        // lifecycle.
        ScreenshotAnalyticsController(
                ScreenLogController(
                        R.string.ga_screen_edit,
                        analytics,
                        lifecycle
                ),
                permissions(),
                contentResolver
        )

        // On dismiss the mode's result code is set through resultHandler, and false is returned to
        // the dismiss chain.
        dismissCallbacks().add(object : DismissCallback {
            override fun onDismiss(): Boolean {
                resultHandler(mode)
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (up) item takes the same onBackPressed path as the toolbar action, while
            // other items are passed to the superclass.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> { return super.onOptionsItemSelected(item) }
        }
    }

}
