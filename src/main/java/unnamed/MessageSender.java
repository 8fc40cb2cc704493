package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Shows messages on behalf of a fragment.
 */
public final class MessageSender {
    public final Fragment fragment;

    public MessageSender(Fragment fragment) {
        this.fragment = fragment;
    }
}
