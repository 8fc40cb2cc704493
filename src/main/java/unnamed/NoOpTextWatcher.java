/*
 * A TextWatcher whose before- and after-change callbacks do nothing; onTextChanged only reads a
 * static field of DromEditTextView, so the watcher never touches the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norlavia.android.archy.widget.form.DromEditTextView;

public final class NoOpTextWatcher implements TextWatcher {
	@Override
	public final void afterTextChanged(Editable editable) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// reads the view's static state; the value is not used
		int value = DromEditTextView.o;
	}
}
