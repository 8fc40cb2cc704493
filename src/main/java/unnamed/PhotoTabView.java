package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.mibevia.numbers.R;

/**
 * The photo search page of the search tabs: shoot a photo or pick one from the gallery, and the
 * state of its search.
 */
public final class PhotoTabView {
    public final android.view.View view;
    public final android.view.View cameraButton;
    public final android.view.View galleryButton;
    public final TextView message;

    public PhotoTabView(ViewGroup pager) {
        this.view = LayoutInflater.from(pager.getContext()).inflate(R.layout.search_page_photo, pager, false);
        this.cameraButton = view.findViewById(R.id.camera);
        this.galleryButton = view.findViewById(R.id.photo);
        this.message = view.findViewById(R.id.empty_message);
    }

    /** 0 hides the message. */
    public void showMessage(int text) {
        message.setVisibility(text == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        if (text != 0) {
            message.setText(text);
        }
    }
}
