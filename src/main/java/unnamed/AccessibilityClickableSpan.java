/*
 * Makes a clickable text span act as an accessibility action. Clicking it asks the wrapped
 * accessibility node to perform the stored action id, passing this span's id in a Bundle under a
 * fixed key.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

	public final int actionId;
	public final AccessibilityNodeInfoCompat provider;
	public final int accessibilityId;

	public AccessibilityClickableSpan(int accessibilityId, AccessibilityNodeInfoCompat provider, int actionId) {
		this.accessibilityId = accessibilityId;
		this.provider = provider;
		this.actionId = actionId;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.accessibilityId);

		int action = this.actionId;
		AccessibilityNodeInfoCompat node = this.provider;
		// unwrap() gives the platform AccessibilityNodeInfo, because performAction with arguments
		// is called on it.
		node.unwrap().performAction(action, bundle);
	}
}
