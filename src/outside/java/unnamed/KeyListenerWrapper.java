/*
 * Decorates another KeyListener. Every call passes straight to the delegate except key-down for
 * delete and forward delete. Those first try PlateStorageHolder.deleteSpanAtCursor and consume the
 * key when it reports success.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, android.view.KeyEvent keyEvent) {
        // 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL. The two cases differ only
        // in the boolean handed to deleteSpanAtCursor.
        switch (i) {
            case 67:
                if (PlateStorageHolder.deleteSpanAtCursor(editable, keyEvent, false)) {
                    // Clears one-shot meta states such as a single shift press. This is needed
                    // because returning true skips the delegate entirely.
                    MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
                    return true;
                }
                break;
            case 112:
                if (PlateStorageHolder.deleteSpanAtCursor(editable, keyEvent, true)) {
                    MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
                    return true;
                }
                break;
        }
        // Reached for any other key, or when deleteSpanAtCursor returns false, so default editing
        // still applies.
        return delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, android.view.KeyEvent keyEvent) {
        return delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, android.view.KeyEvent keyEvent) {
        return delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
