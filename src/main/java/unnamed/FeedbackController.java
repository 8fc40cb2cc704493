/*
 * Runs a feedback screen. The constructor builds a draft from the configuration (e-mail, custom
 * fields, prefilled text), keeps it and two flags in saved-state properties, may launch an account
 * chooser, and binds the draft to the form. Menu clicks and activity results change the draft,
 * after which the form is rebound and updateMenuState recolors the toolbar items. Sending goes
 * through validateAndSend, which closes the screen on an empty draft, checks isReadyToSend, and
 * then lets send run the sender on a worker thread and report back on the main thread. Back
 * presses and the toolbar's navigation icon go through confirmQuit, which asks before a draft
 * holding text or images is dropped.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norlavia.android.feedback.model.Feedback;
import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.util.regex.Pattern;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

/**
 * Wires the feedback form, toolbar menu, photo picker and sending, and keeps focus, draft and
 * chooser flags in saved-state properties.
 */
public final class FeedbackController {
    /**
     * Request code for the account chooser; onActivityResult reads the chosen account name under
     * it.
     */
    public static final int REQUEST_ACCOUNT = 1;
    /**
     * Request code for the image picker; a result under it appends the picked URI to the draft's
     * images.
     */
    public static final int REQUEST_IMAGE = 2;

    public final FeedbackActivity activity;
    /**
     * The form: its e-mail input, recycler view and change listener are used here, and bind pushes
     * the draft into it.
     */
    public final FeedbackViewBinder attachmentHandler;
    /**
     * Toolbar holder whose two menu items updateMenuState tints; it gets this controller as its
     * presenter.
     */
    public final FeedbackToolbarPresenter viewHolder;
    public final FeedbackSender sendController;
    public final FeedbackConfiguration feedbackConfig;
    /**
     * Saved flag for whether the e-mail input should take focus; it is false while the account
     * chooser is offered.
     */
    public final BundleProperty shouldInitFocus;
    /**
     * Saved draft read through getFeedback; the rest of the class edits the returned object
     * directly and never calls setValue on it.
     */
    public final BundleProperty feedbackProperty;
    /**
     * Saved flag; once it is true, the constructor no longer launches the account chooser.
     */
    public final BundleProperty googleDialogShown;
    public AlertDialog progressDialog;
    public AlertDialog quitDialog;

    public FeedbackController(
            @NonNull FeedbackActivity activity,
            @NonNull FeedbackViewBinder attachmentHandler,
            @NonNull FeedbackToolbarPresenter viewHolder,
            @NonNull FeedbackSender sendController,
            @NonNull FeedbackConfiguration feedbackConfig,
            @NonNull AppContext appContext,
            @NonNull LifecycleCallbackGroup lifecycle) {
        this.activity = activity;
        this.attachmentHandler = attachmentHandler;
        this.viewHolder = viewHolder;
        this.sendController = sendController;
        this.feedbackConfig = feedbackConfig;
        // Starts false; the constructor sets it right after deciding whether to ask for an
        // account.
        shouldInitFocus = new LoadingHolder(TypeReflector.classOf(Boolean.class), "feedback_controller_should_init_focus", appContext, Boolean.FALSE).build();
        Feedback feedback = new Feedback();
        feedback.email = feedbackConfig.userEmail;
        // Each custom field with a type is seeded into the draft under that type, as the same
        // object the configuration holds; hasMissingRequiredField later looks fields up by that
        // key.
        for (CarPlate plate : feedbackConfig.customFields) {
            if (plate.type != null) {
                feedback.additionalData.put(plate.type, plate);
            }
        }
        // Blank prefilled text, such as "  ", is ignored, so the draft keeps its own default text.
        if (feedbackConfig.prefilledFeedback != null && !feedbackConfig.prefilledFeedback.trim().isEmpty()) {
            feedback.feedback = feedbackConfig.prefilledFeedback;
        }
        // The seeded draft is the property's default value.
        this.feedbackProperty = new LoadingHolder(TypeReflector.classOf(Feedback.class), "feedback_controller_property", appContext, feedback).build();
        this.googleDialogShown = new LoadingHolder(TypeReflector.classOf(Boolean.class), "google_dialog_shown", appContext, Boolean.FALSE).build();
        // The chooser is wanted only when the configuration asks for it and no non-blank e-mail is
        // known. For example, askForGoogleAccount true with userEmail " " gives true.
        boolean shouldRequestGoogleAccount = this.feedbackConfig.askForGoogleAccount
                && (this.feedbackConfig.userEmail == null
                || this.feedbackConfig.userEmail.trim().isEmpty());
        // Focus goes to the e-mail input only when no chooser is about to open.
        setShouldInitFocus(!shouldRequestGoogleAccount);
        if (shouldRequestGoogleAccount && !(Boolean) googleDialogShown.getValue()) {
            // Offer the Google account chooser once when no e-mail is known
            try {
                Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                activity.startActivityForResult(intent, REQUEST_ACCOUNT);
            } catch (ActivityNotFoundException e) {
                // No account chooser available; continue without it
            }
            // This is set even when no chooser could be started, so the attempt is not repeated.
            googleDialogShown.setValue(Boolean.TRUE);
        }
        // Back asks before a draft with text or images is dropped.
        lifecycle.addCallback(this::confirmQuit);
        // The navigation icon acts like back: it closes the screen directly only when confirmQuit
        // showed no dialog.
        this.viewHolder.toolbar.setNavigationOnClickListener(v -> {
            if (!confirmQuit()) {
                activity.finish();
            }
        });
        // Lets the toolbar holder call back into this controller.
        this.viewHolder.presenter = this;
        if ((Boolean) shouldInitFocus.getValue()) {
            this.attachmentHandler.emailInput.requestFocus();
        }
        // Every form change re-tints the menu; the lambda returns Kotlin's Unit, as the listener's
        // type requires.
        this.attachmentHandler.changeListener = () -> {
            updateMenuState();
            return kotlin.Unit.INSTANCE;
        };
        // The initial bind shows the saved or seeded draft.
        this.attachmentHandler.bind(getFeedback());
    }

    /**
     * The toolbar's items: attach an image (up to imageMax), send, and drop the draft.
     */
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_menu_off_the_air) {
            // With imageMax 3 and three images attached, the picker is not opened, yet the click
            // still counts as handled.
            if (getFeedback().imageAddresses.size() < feedbackConfig.imageMax) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                try {
                    activity.startActivityForResult(intent, REQUEST_IMAGE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.feedback_attach_error, Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        // Both this item and the send item go through validateAndSend.
        if (id == R.id.action_menu_close || id == R.id.sendFeedback) {
            validateAndSend();
            return true;
        }
        // Dropping the draft closes the screen without asking, unlike back.
        if (id == R.id.deleteFeedback) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * The chosen account's name fills the e-mail; a picked image is attached to the draft.
     */
    public final void onActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_ACCOUNT) {
            // A missing result intent or account name leaves the e-mail unchanged, but the form is
            // still rebound below.
            String account = data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
            if (account != null) {
                getFeedback().email = account;
            }
        } else if (requestCode == REQUEST_IMAGE) {
            // A cancelled pick shows a toast and returns before rebinding, so nothing else
            // changes.
            if (data == null || data.getData() == null) {
                Toast.makeText(activity, R.string.feedback_attach_cancelled, Toast.LENGTH_SHORT).show();
                return;
            }
            getFeedback().imageAddresses.add(data.getData().toString());
        }
        // Rebinding and recoloring follow every result that gets here, including request codes
        // other than these two.
        this.attachmentHandler.bind(getFeedback());
        updateMenuState();
    }

    /**
     * True (the back press is taken) when the quit dialog was shown for a draft with text or images.
     */
    public final boolean confirmQuit() {
        Feedback feedback = getFeedback();
        // A draft of only spaces with no images counts as empty, so back proceeds normally.
        if (feedback.feedback.trim().isEmpty() && feedback.imageAddresses.isEmpty()) {
            return false;
        }
        // Confirming finishes the activity; cancel only dismisses the dialog and keeps the draft.
        this.quitDialog = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.delete, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Returning true tells the caller that the back press was handled.
        return true;
    }

    /**
     * A field counts as required when isTemporary is set and it has a type. It is missing when the
     * draft has no field under that type, or that field's note is null or blank. Fields with a
     * null type are never checked.
     */
    public static boolean hasMissingRequiredField(@NonNull Feedback feedback, @NonNull FeedbackConfiguration configuration) {
        for (CarPlate plate : configuration.customFields) {
            if (plate.isTemporary && plate.type != null) {
                CarPlate existing = feedback.additionalData.get(plate.type);
                if (existing == null || existing.note == null || existing.note.trim().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With validation off, any e-mail passes, even an empty one; otherwise a blank e-mail fails.
     */
    public final boolean isEmailValid() {
        if (!feedbackConfig.shouldValidateEmail) {
            return true;
        }
        if (getFeedback().email == null || getFeedback().email.trim().isEmpty()) {
            return false;
        }
        // Leading and trailing characters up to and including the space are stripped.
        String email = getFeedback().email.trim();
        // Addresses longer than 254 characters are rejected before the regex runs.
        if (email.length() > 254) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(?![._%+-])[a-zA-Z0-9._%+-]+@[a-zA-Z0-9][a-zA-Z0-9-]*?(?<!-)(\\.[a-zA-Z][a-zA-Z0-9-]*(?<!-))*?\\.[a-zA-Z]{2,}$");
        java.util.regex.Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Casts the saved property's value; every method here reads the draft this way.
     */
    public final Feedback getFeedback() {
        return (Feedback) feedbackProperty.getValue();
    }

    public final void validateAndSend() {
        // The keyboard is hidden first, through the recycler view's window token, before the
        // screen closes or the progress dialog appears.
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(this.attachmentHandler.recyclerView.getWindowToken(), 0);
        // A draft with no text and no images closes the screen instead of sending. A draft that
        // the send item shows as not ready (see updateMenuState) is not sent.
        if (getFeedback().feedback.length() == 0 && getFeedback().imageAddresses.isEmpty()) {
            activity.finish();
        } else if (isReadyToSend()) {
            send();
        }
    }

    /**
     * The e-mail is valid, any required e-mail is present, the text is not blank, any required
     * image exists and no required field is missing.
     */
    public final boolean isReadyToSend() {
        Feedback feedback = getFeedback();
        // These are the same checks, in the same order, that updateMenuState uses to pick the send
        // item's color.
        return isEmailValid()
                && !(feedbackConfig.isEmailRequired && (feedback.email == null || feedback.email.trim().isEmpty()))
                && feedback.feedback != null && !feedback.feedback.trim().isEmpty()
                && (!feedbackConfig.isImageRequired || !feedback.imageAddresses.isEmpty())
                && !hasMissingRequiredField(feedback, feedbackConfig);
    }

    /**
     * Sends off the main thread behind the progress dialog; success thanks the user and closes the
     * screen, failure keeps the draft and tells to check the connection.
     */
    public final void send() {
        // The dialog is not cancelable, so the form cannot be reached until the worker posts back.
        this.progressDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.feedback_sending)
                .setCancelable(false)
                .show();
        // The draft object is taken on the main thread before the worker starts.
        Feedback feedback = getFeedback();
        Handler main = new Handler(Looper.getMainLooper());
        // Any throwable from the sender is caught, so the worker always posts exactly one result
        // to the main thread.
        new Thread(() -> {
            Throwable error = null;
            try {
                sendController.send(feedbackConfig, feedback);
            } catch (Throwable e) {
                error = e;
            }
            Throwable result = error;
            main.post(() -> {
                // This runs on the main looper, where dialogs and the activity may be touched.
                progressDialog.dismiss();
                if (result == null) {
                    Toast.makeText(activity, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    ErrorSink.report(result);
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.feedback_send_error)
                            .setMessage(R.string.feedback_error_dialog_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            });
        }, "feedback-send").start();
    }

    public final void setShouldInitFocus(boolean shouldInitFocus) {
        this.shouldInitFocus.setValue(shouldInitFocus);
    }

    public final void updateMenuState() {
        int size = getFeedback().imageAddresses.size();
        FeedbackConfiguration configuration = feedbackConfig;
        int imageMax = configuration.imageMax;
        // With imageMax 2 and two images attached, the attach item is disabled and given one
        // color; with one image it is re-enabled with another. While firstMenuItem is null, it is
        // left alone.
        if (size >= imageMax) {
            MenuItem menuItem = viewHolder.firstMenuItem;
            if (menuItem != null) {
                menuItem.setEnabled(false);
                viewHolder.setMenuItemIcon(
                        viewHolder.firstMenuItem,
                        2131165473,
                        viewHolder.toolbar.getContext().getColor(2131034383)
                );
            }
        } else {
            MenuItem menuItem2 = viewHolder.firstMenuItem;
            if (menuItem2 != null) {
                menuItem2.setEnabled(true);
                viewHolder.setMenuItemIcon(
                        viewHolder.firstMenuItem,
                        2131165473,
                        viewHolder.toolbar.getContext().getColor(2131034382)
                );
            }
        }
        // The send item keeps the same icon and its enabled state is never changed here; only a
        // fully ready draft gets the one color, and every failed check gives the other.
        if (isEmailValid()) {
            if (configuration.isEmailRequired && (getFeedback().email == null || getFeedback().email.trim().isEmpty())) {
                viewHolder.setMenuItemIcon(
                        viewHolder.secondMenuItem,
                        2131165475,
                        viewHolder.toolbar.getContext().getColor(2131034394)
                );
            } else if (getFeedback().feedback != null && !getFeedback().feedback.trim().isEmpty()) {
                if (!configuration.isImageRequired || !getFeedback().imageAddresses.isEmpty()) {
                    if (!hasMissingRequiredField(getFeedback(), configuration)) {
                        viewHolder.setMenuItemIcon(
                                viewHolder.secondMenuItem,
                                2131165475,
                                viewHolder.toolbar.getContext().getColor(2131034393)
                        );
                        // Returning skips the not-ready tint below.
                        return;
                    }
                }
                viewHolder.setMenuItemIcon(
                        viewHolder.secondMenuItem,
                        2131165475,
                        viewHolder.toolbar.getContext().getColor(2131034394)
                );
            } else {
                viewHolder.setMenuItemIcon(
                        viewHolder.secondMenuItem,
                        2131165475,
                        viewHolder.toolbar.getContext().getColor(2131034394)
                );
            }
        } else {
            viewHolder.setMenuItemIcon(
                    viewHolder.secondMenuItem,
                    2131165475,
                    viewHolder.toolbar.getContext().getColor(2131034394)
            );
        }
    }

}
