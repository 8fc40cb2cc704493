/*
 * Builds the plate-editing screen in onCreate by reading setup data from the launching intent and
 * wiring widgets, presenters and flows to the views of one layout. Collaborators are created in
 * onCreate and not stored in fields of the activity; many of them receive the lifecycle, a state
 * registry, the dialog registry or the activity router instead. The same setup values, the plates
 * widget, plateAnalytics and the toolbar controller are each handed to more than one collaborator,
 * so those collaborators work on shared objects. setContentView runs first, because every view
 * lookup depends on the inflated layout.
 */
package ru.mibevia.numbers.editnew.ui

import android.content.Intent
import android.os.Bundle

import c.c.a.a.BaseActivity
import c.c.a.a.k.LoadingDialogSpec
import c.c.a.a.k.ProgressDialogPresenter
import c.c.a.a.l.DialogPresenter
import c.c.a.m.g.NPSScope
import c.c.a.m.h.NPSIntentReader
import c.c.b.ScopeInjector

import com.norlavia.android.archy.interact.BgInteractor

import java.util.concurrent.TimeUnit

import l.a.a.c0.PhotoAddController
import l.a.a.f.PhotoUploadScope
import l.a.a.f0.ProfileScope
import l.a.a.h.e.e.BgScope
import l.a.a.h0.PhotoRemovePresenter
import l.a.a.h0.PhotoRemoveScope
import l.a.a.k.FeaturesScope
import l.a.a.l0.NavigationHelper
import l.a.a.q.c.NumberPlateEditFlow
import l.a.a.q.c.ToolbarController
import l.a.a.q.h.PhotoNavigator
import l.a.a.q.i.PhotoEditScope
import l.a.a.q.j.NumberPlateEditPresenter
import l.a.a.q.j.l.SubmitButtonWidget
import l.a.a.r.NumberPlatesAnalytics
import l.a.a.r.e.NumberPlatesPresenter
import l.a.a.r.e.NumberPlatesWidget
import l.a.a.r.e.PhotoAddFlow
import l.a.a.r.e.f.EditProgressListener
import l.a.a.w.i.RemovePhotoConfirmation

import ru.mibevia.numbers.R
import ru.mibevia.numbers.analytics.ScreenLogController
import ru.mibevia.numbers.analytics.ScreenshotAnalyticsController

/**
 * Only onCreate is overridden, and every object it builds depends on the scope fields below.
 */
class NumberPlateEditActivity : BaseActivity() {

    /**
     * Property initializers run when the activity instance is constructed, so each scope is looked
     * up before onCreate starts.
     */
    private val photoScope: PhotoEditScope = ScopeInjector.get(PhotoEditScope::class.java)
    private val bgScope: BgScope = ScopeInjector.get(BgScope::class.java)
    private val photoEditScope: PhotoEditScope = ScopeInjector.get(PhotoEditScope::class.java)
    
    private val photoRemoveScope: PhotoRemoveScope = ScopeInjector.get(PhotoRemoveScope::class.java)
    private val profileScope: ProfileScope = ScopeInjector.get(ProfileScope::class.java)
    private val featuresScope: FeaturesScope = ScopeInjector.get(FeaturesScope::class.java)
    private val npsScope: NPSScope = ScopeInjector.get(NPSScope::class.java)
    private val photoUploadScope: PhotoUploadScope = ScopeInjector.get(PhotoUploadScope::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before every findViewById call below, because those lookups return null
        // until a layout is set.
        setContentView(R.layout.activity_numberp_plate_edit)

        val setupComponent = photoScope.d()
        // The setup result comes from this activity's intent, and its a(), b() and c() values are
        // passed to several collaborators below.
        val setupData = setupComponent.a(intent)
    
        val plateAnalytics = NumberPlatesAnalytics(photoScope.c(), setupData.b())
        
        // One widget instance is given to both NumberPlatesEditController and
        // NumberPlatesPresenter, so they act on the same views.
        val numberPlatesWidget = NumberPlatesWidget(
            findViewById(R.id.photo_view),
            findViewById(R.id.scroll_view),
            findViewById(R.id.number_container),
            findViewById(R.id.add_number_plate),
            findViewById(R.id.keyboard)
        )
        
        // The controller is not kept in a variable; it registers itself on the lifecycle passed
        // here.
        NumberPlatesEditController(
            setupData.c(),
            setupData.a(),
            numberPlatesWidget,
            stateRegistry(),
            lifecycle,
            plateAnalytics
        )
    
        // The thirty-day span is passed in milliseconds: 30 × 86,400,000 = 2,592,000,000.
        val photoAddController = PhotoAddController(
            ADD_PHOTO_CURRENT_EVENT_SLOT_ID,
            photoUploadScope.f(),
            TimeUnit.DAYS.toMillis(30),
            featuresScope.d(),
            npsScope.g(),
            activityRouter(),
            NPSIntentReader()
        )
        
        val submitWidget = SubmitButtonWidget(
            findViewById(R.id.submit_container),
            findViewById(R.id.submit)
        )
        
        val bgInteractor = BgInteractor(bgScope.c(), lifecycle)
        // Both dialog presenters use the same dialog registry but different specs; the second one
        // shows the edit_sending_data text.
        val dialogPresenter = DialogPresenter(dialogRegistry(), EditProgressListener(this))
        val sendingDialog = DialogPresenter(dialogRegistry(), LoadingDialogSpec(this, R.string.edit_sending_data))
    
        NumberPlatesPresenter(
            submitWidget,
            numberPlatesWidget,
            setupData.c(),
            bgInteractor,
            dialogPresenter,
            sendingDialog,
            toaster(),
            photoEditScope.g(),
            photoEditScope.e(),
            plateAnalytics,
            activityRouter(),
            setupData.b(),
            stateRegistry()
        )
    
        PhotoAddFlow(
            backButtonController(),
            photoAddController,
            setupData.b(),
            activityRouter(),
            plateAnalytics
        )
        
        // The toolbar's back action calls onBackPressed, so it takes the same path as the
        // activity's own back handling; this controller is also passed to two presenters below.
        val toolbarController = ToolbarController(
            findViewById(R.id.toolbar), 
            { onBackPressed() }
        )
        
        val navigation = NavigationHelper(this)
        val photoNavigator = PhotoNavigator(activityRouter(), photoEditScope.f())
    
        NumberPlateEditPresenter(
            toolbarController,
            setupData.c(),
            navigation,
            photoNavigator,
            plateAnalytics
        )
        
        // The confirmation and the progress dialog use different state ids, so their saved states
        // stay apart in the registry.
        val removePhotoConfirmation = RemovePhotoConfirmation(
            this,
            stateRegistry(REMOVE_DIALOG_ID),
            dialogRegistry()
        )
        
        val removePhotoController = PhotoRemovePresenter(
            bgScope.c(),
            lifecycle,
            toaster(),
            ProgressDialogPresenter(
                stateRegistry(REMOVE_PROGRESS_DIALOG_ID),
                dialogRegistry(),
                LoadingDialogSpec(this, R.string.edit_removing_photo)
            ),
            photoRemoveScope.c()
        )
        
        val profileDataSource = profileScope.i().a()
        
        // photoRemoveScope.c() is given both here and to PhotoRemovePresenter above, so the flow
        // and the presenter share that object.
        NumberPlateEditFlow(
            toolbarController,
            removePhotoConfirmation,
            photoRemoveScope.c(),
            removePhotoController,
            profileDataSource,
            setupData.c(),
            setupData.b(),
            { plateId -> 
                Intent().run { 
                    // Inside run, this is the new Intent, so the extra is set on that intent and
                    // the same intent is passed to the router with request code 1341.
                    putExtra(REMOVED_PHOTO_ID, plateId)
                    activityRouter().e(REMOVE_PHOTO_REQUEST_CODE, this) 
                }
            },
            toaster(),
            photoScope.c()
        )

        // The screen log is tied to the lifecycle, and the screenshot controller is built on top
        // of it.
        val screenLogController = ScreenLogController(R.string.ga_screen_edit, photoScope.c(), lifecycle)
        ScreenshotAnalyticsController(screenLogController, permissions(), contentResolver)
    }

    /**
     * These ids and keys are public constants, so code outside this class can read the same
     * values.
     */
    companion object {
        const val ADD_PHOTO_CURRENT_EVENT_SLOT_ID = "drom_nomerogram_add_photos"
        const val REMOVE_DIALOG_ID = "confirm_remove_dialog_widget"
        const val REMOVE_PROGRESS_DIALOG_ID = "progress_remove_dialog_widget"
        const val REMOVED_PHOTO_ID = "removed_photo_id"
        const val REMOVE_PHOTO_REQUEST_CODE = 1341
    }
}
