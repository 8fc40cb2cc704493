/*
 * Screen for correcting the licence plates recognised on one photo and submitting the corrections.
 * newIntent packs the photo ID, URL and plates into an EditPhotoExtra, together with an origin
 * code. onCreate builds an EditSession from the extra and wires the number, scroll, keyboard,
 * toolbar and submit controllers around one shared NumberContainerView. The toolbar's send action
 * runs submitAndTrack, which sends only changed or added plates and logs the origin; the success
 * dialog then finishes with a result code chosen by origin, and the back path sets its own codes.
 */
package ru.mibevia.numbers.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.dialog.DialogAction;
import com.norlavia.android.archy.dialog.DialogController;
import com.norlavia.android.archy.dialog.ProgressDialog;
import com.norlavia.android.archy.interact.DialogInteractor;
import com.norlavia.android.archy.widget.toolbar.ToolbarWidget;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.AnalyticsTracker;
import ru.mibevia.numbers.app.log.crash.CrashLogger;
import ru.mibevia.numbers.common.ScreenLogController;
import ru.mibevia.numbers.databinding.ActivityEditPhotoBinding;
import ru.mibevia.numbers.edit.control.EditFlowController;
import ru.mibevia.numbers.edit.control.EditNumbersController;
import ru.mibevia.numbers.edit.control.EditToolbarController;
import ru.mibevia.numbers.edit.control.KeyboardController;
import ru.mibevia.numbers.edit.model.EditPhotoExtra;
import ru.mibevia.numbers.edit.model.EditSession;
import ru.mibevia.numbers.edit.model.NumberEditItem;
import ru.mibevia.numbers.edit.ui.EditScrollController;
import ru.mibevia.numbers.edit.ui.NumberContainerView;
import ru.mibevia.numbers.edit.ui.PhotoEditDialog;
import ru.mibevia.numbers.search.photo.model.carplate.RussianLicencePlate;

public class PhotoEditActivity extends BaseActivity {

    /**
     * Holds the plates as they arrived, which getChangedPlates compares the edited list against;
     * it stays null when onCreate finds no extra.
     */
    private EditSession editSession;

    /**
     * from is the origin code read back in onCreate, submitAndTrack and onBackPressed: 1, 2 and 3
     * each select an analytics label, 3 also selects separate result codes, and 0 means none was
     * given.
     */
    public static Intent newIntent(Context ctx, int photoId, String url, List<RussianLicencePlate> numbers, int from) {
        Intent intent = new Intent(ctx, PhotoEditActivity.class);
        intent.putExtra("extraPhoto", new EditPhotoExtra(photoId, url, numbers));
        intent.putExtra("extraFrom", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEditPhotoBinding binding = ActivityEditPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsTracker analyticsTracker = App.getInstance().analyticsTracker;

        EditPhotoExtra extra = getIntent().getParcelableExtra("extraPhoto");
        // Without the extra the layout stays inflated, but no controller is wired.
        if (extra == null) {
            return;
        }
        editSession = new EditSession(extra);

        binding.photoView.setImageURI(extra.url);
        // Example: two or more plates pick the plural hint, while zero or one pick the singular.
        boolean hasManyPlates = extra.plates.size() > 1;
        binding.textHint.setText(hasManyPlates ? R.string.edit_photo_numbers_many : R.string.edit_photo_numbers_one);

        NumberContainerView numberContainerView = new NumberContainerView(binding.numberContainer);

        EditNumbersController editNumbersController = new EditNumbersController(
        		numberContainerView,
                getStateRegistry(),
                editSession,
                g()
        );

        new EditScrollController(binding.scrollView, getStateRegistry(), numberContainerView);

        // A missing origin defaults to 0, which is logged as an exception without stopping the
        // screen; later it produces no analytics event and the non-3 result codes.
        int from = getIntent().getIntExtra("extraFrom", 0);
        if (from == 0) {
            CrashLogger.log(new Exception("Called Edit activity without FROM field"));
        }

        // The success dialog is built on demand through this action, and its finish callback calls
        // finishWithResult with the same origin.
        DialogAction dialogAction = () -> createDialog(from);
        DialogInteractor dialogInteractor = new DialogInteractor(App.getInstance().interactors.executor, g());
        DialogController successDialogController = new DialogController(getState("successDialog"), getDialogRegistry(), dialogAction);
        DialogController loadingDialog = new DialogController(getState("loadingDialog"), getDialogRegistry(), new ProgressDialog(this, "Отправка данных"));
        EditFlowController editFlowController = new EditFlowController(dialogInteractor, successDialogController, loadingDialog, getNotifier());

        new KeyboardController(
                binding.keyboard,
                numberContainerView,
                getStateRegistry(),
                analyticsTracker,
                from
        );

        Toolbar toolbar = findViewById(R.id.toolbar);
        new EditToolbarController(
                new ToolbarWidget(toolbar, this),
                getOptionsMenuRegistry(),
                getNotifier(),
                () -> submitAndTrack(editFlowController, editNumbersController, from, analyticsTracker),
                editNumbersController::getNumbers
        );

        new ScreenLogController(R.string.ga_screen_edit, analyticsTracker, g());
    }

    private Dialog createDialog(int from) {
        PhotoEditDialog.FinishCallback finishCallback;
        finishCallback = () -> finishWithResult(from);
        return new PhotoEditDialog(PhotoEditActivity.this, finishCallback);
    }

    /**
     * Origin 3 returns 1337 and every other origin, 0 included, returns 1338, so the caller can
     * tell the two apart.
     */
    private void finishWithResult(int requestedFrom) {
        if (requestedFrom == 3) {
            setResult(1337);
        } else {
            setResult(1338);
        }
        finish();
    }

    /**
     * Sending happens before tracking, and mRequestCode is the origin code: 1, 2 and 3 map to the
     * photo detail, photo add and add-without-plate labels.
     */
    private void submitAndTrack(EditFlowController controller, EditNumbersController numbersController, int mRequestCode, AnalyticsTracker analyticsTracker) {
        List<NumberEditItem> editedPlates = numbersController.getNumbers();
        controller.send(getChangedPlates(editedPlates));
        int fromValue;
        switch (mRequestCode) {
            case 1:
                fromValue = R.string.ga_edit_from_photo_detail;
                break;
            case 2:
                fromValue = R.string.ga_edit_from_photo_add;
                break;
            case 3:
                fromValue = R.string.ga_edit_from_photo_add_no_plate;
                break;
            default:
                fromValue = -1;
        }

        // -1 marks an unknown origin, for which no event is sent.
        if (fromValue != -1) {
            analyticsTracker.trackEvent(R.string.ga_edit, R.string.ga_edit_send_button_clicked, fromValue);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button goes through onBackPressed, so it sets the same result
            // codes.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The origin is read from the intent again here: 3 gives 1339 and any other value gives
        // 1340, set before the base back handling runs.
        if (getIntent().getIntExtra("extraFrom", 0) == 3) {
            setResult(1339);
        } else {
            setResult(1340);
        }
        super.onBackPressed();
    }


    // Plates that differ from the original ones, plus every plate added after them
    private List<NumberEditItem> getChangedPlates(List<NumberEditItem> editedPlates) {
        // Example: originals [A, B] and edited [A, B2, C] give [B2, C], since index 0 still
        // matches, index 1 does not and index 2 lies past the originals. The edited list must be
        // at least as long as the originals, or get throws.
        List<NumberEditItem> changedPlates = new ArrayList<>();
        int i;
		for (i = 0; i < editSession.extra.plates.size(); i++) {
            if (!editSession.extra.plates.get(i).plateData().matchesMask(editedPlates.get(i).plate.plateData())) {
                changedPlates.add(editedPlates.get(i));
            }
        }

        // i carries on from the originals' count, so every later item is appended without a
        // comparison.
        for (; i < editedPlates.size(); i++) {
        	changedPlates.add(editedPlates.get(i));
        }

        return changedPlates;
    }
}
