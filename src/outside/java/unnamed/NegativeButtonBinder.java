/*
 * Attaches a kind-5 ClickListener bound to this object to the dialog button fetched with -1; a
 * null dialogHost throws.
 */
package unnamed;

public final class NegativeButtonBinder implements Observer {
	public final DialogHost dialogHost;
	public PendingDialog pendingDialog;

	public NegativeButtonBinder(DialogHost dialogHost) {
		dialogHost.getClass();
		this.dialogHost = dialogHost;
		dialogHost.getButton(-1).setOnClickListener(new ClickListener(5, this));
	}
}
