/*
 * Wraps the VIN search form views. A button click and the keyboard's search action both call
 * search(), which passes the trimmed input to onSearch if it is set. The owner drives the form
 * with showLoading, showHint and reset, and saves or restores the typed text through currentState
 * and restoreState. showLoading disables the button, and among these methods only reset enables it
 * again.
 */
package app.core.common.vin.screen.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The VIN search form: the input, the search button (the keyboard's search key does the same) and
 * the hints shown under the form after a refused query.
 */
public final class SearchReportWidget {
    public final View scrollView;
    public final EditText input;
    public final Button searchButton;
    public final View hintsView;
    public final Activity activity;
    public Function1<String, Unit> onSearch;
    public Function0<Unit> onClose;

    public SearchReportWidget(View scrollView, EditText input, Button searchButton, View hintsView, Activity activity) {
        this.scrollView = scrollView;
        this.input = input;
        this.searchButton = searchButton;
        this.hintsView = hintsView;
        this.activity = activity;
        searchButton.setOnClickListener(v -> search());
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action. For any other action it returns false
                // and leaves the event to the default handling.
                return true;
            }
            return false;
        });
    }

    void search() {
        if (onSearch != null) {
            // The text is trimmed, so " X " is sent as "X". Blank input is still sent, as an empty
            // string.
            onSearch.invoke(input.getText().toString().trim());
        }
    }

    public void showLoading() {
        hideKeyboard();
        searchButton.setEnabled(false);
    }

    public void showHint(boolean scroll) {
        hideKeyboard();
        hintsView.setVisibility(View.VISIBLE);
        if (scroll) {
            // The scroll is posted so it runs after layout, when hintsView has become visible and
            // getBottom reflects its position.
            scrollView.post(() -> scrollView.scrollTo(0, hintsView.getBottom()));
        }
    }

    /**
     * Shows the hints without hiding the keyboard or scrolling.
     */
    public void setHintVisible() {
        hintsView.setVisibility(View.VISIBLE);
    }

    public void restoreState(String state) {
        // A null state leaves the current text as it is.
        if (state != null) {
            input.setText(state);
        }
    }

    public String currentState() {
        // Returns the untrimmed text, unlike search().
        return input.getText().toString();
    }

    public void reset() {
        input.setText("");
        searchButton.setEnabled(true);
        hintsView.setVisibility(View.GONE);
    }

    void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
