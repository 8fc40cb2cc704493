package unnamed;

import ru.mibevia.numbers.R;

/**
 * The feedback screen's dependencies: the device id for the device data, and the sender.
 */
public final class FeedbackScope {
    public final ParentFragment activity;
    public final StringSupplier deviceIdProvider;
    public final FeedbackSender sender;

    public FeedbackScope(ParentFragment activity, StringSupplier deviceIdProvider, FeedbackSender sender) {
        this.activity = activity;
        this.deviceIdProvider = deviceIdProvider;
        this.sender = sender;
    }

    public int getContentLayout() {
        return R.layout.activity_feedback;
    }
}
