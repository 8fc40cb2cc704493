package unnamed;

/**
 * The photo removal of the upload screen. The dialog role owns the progress dialog (its tag, the
 * screen's dialog manager and the factory); the removal role wraps it with the message sender, the
 * runner and the error messages.
 */
public final class RemovalComponent {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RemovalComponent(DialogHost dialog, DialogManager manager, ProgressDialogFactory factory) {
        this.first = dialog;
        this.second = manager;
        this.third = factory;
        this.fourth = null;
    }

    public RemovalComponent(Toaster toaster, ShareHolder runner, RemovalComponent dialog, ErrorMessages errorMessages) {
        this.first = toaster;
        this.second = runner;
        this.third = dialog;
        this.fourth = errorMessages;
    }
}
