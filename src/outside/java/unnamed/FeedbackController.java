package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.norlavia.android.feedback.model.Feedback;
import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Wires the feedback form, toolbar menu, photo picker and send bus, and keeps focus, draft and
 * chooser flags in saved-state properties.
 */
public final class FeedbackController {
    public ComponentHolder4 secondaryComponents;
    public final NumberPlateScreenController emailValidator;
    public final MessageSender feedbackState;
    public final ComponentHolder4 feedbackPresenter;
    public final FeedbackForm attachmentHandler;
    public final FeedbackToolbarPresenter viewHolder;
    public final ReportRepository sendController;
    public final LoadingHolder configuration;
    public final FeedbackConfiguration feedbackConfig;
    public final MessageSender shouldInitFocus;
    public final MessageSender feedbackProperty;
    public final MessageSender googleDialogShown;
    public final ServiceHolder3 keyboardHelper;
    /**
     * Index order is fixed: 0 is shouldInitFocus, 1 is feedbackProperty and 2 is
     * googleDialogShown, matching every getValue and setValue call below.
     */
    public static final PropertyReference[] propertyDelegates = new PropertyReference[]{
            new PropertyRef(FeedbackController.class, "shouldInitFocus", "getShouldInitFocus()Z"),
            new PropertyRef(FeedbackController.class, "feedbackProperty", "getFeedbackProperty()Lcom/norlavia/android/feedback/model/Feedback;"),
            new PropertyRef(FeedbackController.class, "googleDialogShown", "getGoogleDialogShown()Z")
    };

    public FeedbackController(
            @NonNull NumberPlateScreenController emailValidator,
            @NonNull MessageSender feedbackState,
            @NonNull ComponentHolder4 feedbackPresenter,
            @NonNull FeedbackForm attachmentHandler,
            @NonNull FeedbackToolbarPresenter viewHolder,
            @NonNull ReportRepository sendController,
            @NonNull LoadingHolder configuration,
            @NonNull FeedbackConfiguration feedbackConfig,
            @NonNull AppContext appContext,
            @NonNull ServiceHolder3 keyboardHelper,
            @NonNull LifecycleCallbackGroup lifecycle) {
        this.emailValidator = emailValidator;
        this.feedbackState = feedbackState;
        this.feedbackPresenter = feedbackPresenter;
        this.attachmentHandler = attachmentHandler;
        this.viewHolder = viewHolder;
        this.sendController = sendController;
        this.configuration = configuration;
        this.feedbackConfig = feedbackConfig;
        this.keyboardHelper = keyboardHelper;
        // Saved-state properties must not hold an ArrayList directly
        if (TypeReflector.classOf(Boolean.class).equals(TypeReflector.classOf(ArrayList.class))) {
            Failures.illegalArgument(Texts.join("Property(", "feedback_controller_should_init_focus",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        shouldInitFocus = new MessageSender(28, new LoadingHolder(
                TypeReflector.classOf(Boolean.class),
                "feedback_controller_should_init_focus",
                appContext,
                Boolean.FALSE
        ).createProperty());
        // Builds the default draft. Custom fields with a null type are dropped, and a later field
        // with the same type replaces an earlier one. Prefilled text is used only when it is not
        // blank.
        Feedback feedback = new Feedback();
        feedback.email = feedbackConfig.userEmail;
        for (CarPlate plate : feedbackConfig.customFields) {
            if (plate.type != null) {
                feedback.additionalData.put(plate.type, plate);
            }
        }
        if (feedbackConfig.prefilledFeedback != null && !StringUtils.isBlank(feedbackConfig.prefilledFeedback)) {
            feedback.feedback = feedbackConfig.prefilledFeedback;
        }
        if (TypeReflector.classOf(Feedback.class).equals(TypeReflector.classOf(ArrayList.class))) {
            Failures.illegalArgument(Texts.join("Property(", "feedback_controller_property",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        this.feedbackProperty = new MessageSender(28, new LoadingHolder(
                TypeReflector.classOf(Feedback.class),
                "feedback_controller_property",
                appContext,
                feedback
        ).createProperty());
        if (TypeReflector.classOf(Boolean.class).equals(TypeReflector.classOf(ArrayList.class))) {
            Failures.illegalArgument(Texts.join("Property(", "google_dialog_shown",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        this.googleDialogShown = new MessageSender(28, new LoadingHolder(
                TypeReflector.classOf(Boolean.class),
                "google_dialog_shown",
                appContext,
                Boolean.FALSE
        ).createProperty());
        ComponentHolder4 components = this.feedbackPresenter;
        MessageSender pickerResult = new MessageSender(19, this);
        ActivityLauncher launcher = (ActivityLauncher) components.launcher;
        launcher.resultCallback = new ResultCallback(pickerResult);
        launcher.cancelCallback = new ResultCallback(pickerResult);
        FeedbackCallbacks callbacks = new FeedbackCallbacks(this);
        PhotoPickerLauncher pickerLauncher = (PhotoPickerLauncher) ((MessageSender) components.pickerHolder).subject;
        pickerLauncher.cropState = new ClickListener(11, callbacks);
        pickerLauncher.cropListener = new FeedbackCallbacks(this);
        // The chooser is wanted only when the configuration asks for it and no non-blank e-mail is
        // known. In that case initial focus is not requested.
        boolean shouldRequestGoogleAccount = this.feedbackConfig.askForGoogleAccount
                && (this.feedbackConfig.userEmail == null
                || StringUtils.isBlank(this.feedbackConfig.userEmail));
        setShouldInitFocus(!shouldRequestGoogleAccount);
        if (shouldRequestGoogleAccount && !(Boolean) googleDialogShown.getValue(this, propertyDelegates[2])) {
            // Offer the Google account chooser once when no e-mail is known
            try {
                List accountTypes = CollectionUtils.listOf("com.google");
                ArrayList allowedTypes = new ArrayList<>(accountTypes);
                AccountChooserOptions options = new AccountChooserOptions();
                options.accountTypes = allowedTypes;
                Intent intent = AccountChooser.newChooseAccountIntent(options);
                ((ActivityLauncher) this.feedbackPresenter.launcher).launch(intent);
            } catch (ActivityNotFoundException e) {
                // No account chooser available; continue without it
            }
            // The flag is set even when no chooser activity exists, so the launch is not retried.
            googleDialogShown.setValue(this, propertyDelegates[2], Boolean.TRUE);
        }
        lifecycle.register(new LifecycleCallback(1, this));
        RequestBus bus = (RequestBus) this.emailValidator.bus;
        EventSubscription subscription = new EventSubscription(bus, FeedbackSendRequest.class);
        subscription.successHandler = new FeedbackCallbacks(this);
        subscription.startHandler = new FeedbackCallbacks(this);
        subscription.errorHandler = new FeedbackCallbacks(this);
        subscription.subscribe();
        ReportRepository sender = this.sendController;
        sender.listener = new SendCallback(2, this);
        sender.analytics = new LoadingHolder((AppContext) sender.appContext, (DialogManager) sender.dialogManager,
                new ClickListener(4, sender));
        this.viewHolder.toolbar.setNavigationOnClickListener(new ClickRouter(13, this));
        this.viewHolder.setMenuClickListener(R.id.sendFeedback, new MenuItemClick(this, 0));
        this.viewHolder.setMenuClickListener(R.id.deleteFeedback, new MenuItemClick(this, 1));
        this.viewHolder.presenter = new FeedbackCallbacks(this);
        // Reads the saved flag rather than the local value, so a restored state decides whether
        // focus is requested.
        if ((Boolean) shouldInitFocus.getValue(this, propertyDelegates[0])) {
            this.attachmentHandler.requestEmailFocus(getFeedback().email);
        }
        ClickListener textChangeListener = new ClickListener(18, this.viewHolder);
        FeedbackTextSection textSection = (FeedbackTextSection) this.attachmentHandler.textSection;
        textSection.changeListener = textChangeListener;
        FeedbackCallbacks focusCallback = new FeedbackCallbacks(this);
        textSection.focusListener = new DelegatingListener(textSection, 23, focusCallback);
        ((AttachmentsSection) this.attachmentHandler.attachmentsSection).listener =
                new FieldChangeCallback(this, 1, new FieldSelector(5));
        ((CustomFieldsSection) this.attachmentHandler.customFieldsSection).listener =
                new FieldChangeCallback(this, 1, new FieldSelector(6));
        this.attachmentHandler.submitListener = new FeedbackCallbacks(this);
        // The form is bound last, after all its listeners are in place.
        this.attachmentHandler.bind(getFeedback());
    }

    /**
     * True when a field marked isTemporary with a non-null type has no entry in the draft or has a
     * blank note. Fields with a null type never count as missing.
     */
    public static boolean hasMissingRequiredField(@NonNull Feedback feedback, @NonNull FeedbackConfiguration configuration) {
        for (CarPlate plate : configuration.customFields) {
            if (plate.isTemporary && plate.type != null) {
                CarPlate existing = feedback.additionalData.get(plate.type);
                if (existing == null || StringUtils.isBlank(existing.note)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always true when validation is off. A null or blank e-mail is invalid.
     */
    public final boolean isEmailValid() {
        if (!feedbackConfig.shouldValidateEmail) {
            return true;
        }
        if (getFeedback().email == null || StringUtils.isBlank(getFeedback().email)) {
            return false;
        }
        String rawEmail = getFeedback().email;
        // Strip leading and trailing characters up to and including the space
        int end = rawEmail.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isSpace = Objects2.compare(rawEmail.charAt(startFound ? end : start), 32) <= 0;
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                end--;
            }
        }
        String email = StringUtils.trim(rawEmail.subSequence(start, end + 1).toString()).toString();
        // The 254-character limit applies to the trimmed text.
        if (email.length() > 254) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(?![._%+-])[a-zA-Z0-9._%+-]+@[a-zA-Z0-9][a-zA-Z0-9-]*?(?<!-)(\\.[a-zA-Z][a-zA-Z0-9-]*(?<!-))*?\\.[a-zA-Z]{2,}$");
        java.util.regex.Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public final Feedback getFeedback() {
        return (Feedback) feedbackProperty.getValue(this, propertyDelegates[1]);
    }

    public final void validateAndSend() {
        keyboardHelper.hideSoftKeyboard();
        // A draft with no text and no images closes the screen instead of sending. The send step
        // runs only when sendController.analytics is set.
        if (getFeedback().feedback.length() == 0 && getFeedback().imageAddresses.isEmpty()) {
            ((ScreenCloser) feedbackPresenter.closer).close();
        } else {
            LoadingHolder analytics = (LoadingHolder) sendController.analytics;
            if (analytics != null) {
                analytics.launch();
            }
        }
    }

    public final void setShouldInitFocus(boolean shouldInitFocus) {
        this.shouldInitFocus.setValue(this, propertyDelegates[0], shouldInitFocus);
    }

    /**
     * The first menu item is disabled once the image count reaches imageMax. For example, with
     * imageMax 3 and 3 images it is disabled, and it is enabled again after one is removed.
     */
    public final void updateMenuState() {
        int size = getFeedback().imageAddresses.size();
        FeedbackConfiguration configuration = feedbackConfig;
        int imageMax = configuration.imageMax;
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
        // The second item gets colour 2131034393 only when the e-mail is valid, any required
        // e-mail is present, the text is not blank, any required image exists and no required
        // field is missing. Every other path uses 2131034394.
        if (isEmailValid()) {
            if (configuration.isEmailRequired && (getFeedback().email == null || StringUtils.isBlank(getFeedback().email))) {
                viewHolder.setMenuItemIcon(
                        viewHolder.secondMenuItem,
                        2131165475,
                        viewHolder.toolbar.getContext().getColor(2131034394)
                );
            } else if (getFeedback().feedback != null && !StringUtils.isBlank(getFeedback().feedback)) {
                if (!configuration.isImageRequired || !getFeedback().imageAddresses.isEmpty()) {
                    if (!hasMissingRequiredField(getFeedback(), configuration)) {
                        viewHolder.setMenuItemIcon(
                                viewHolder.secondMenuItem,
                                2131165475,
                                viewHolder.toolbar.getContext().getColor(2131034393)
                        );
                        // Returning here skips the fallback colour set just below.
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
