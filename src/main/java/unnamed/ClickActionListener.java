/*
 * Click listener that runs one of two host callbacks: kind 0 invokes host.helper and any other
 * kind invokes host.items. Each is cast to CallbackInvoker on every click and skipped when null.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
	public final int kind;
	public final AppController host;

	public ClickActionListener(AppController host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				final CallbackInvoker listener = (CallbackInvoker) host.helper;
				if (listener != null) {
					listener.invoke();
				}
				return;
			}
			default: {
				final CallbackInvoker listener = (CallbackInvoker) host.items;
				if (listener != null) {
					listener.invoke();
				}
				return;
			}
		}
	}
}
