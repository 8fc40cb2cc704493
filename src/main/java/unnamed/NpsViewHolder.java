/*
 * Builds the NPS screen in code: a vertical root with the toolbar and a weighted scroll view
 * holding the title, eleven score buttons, the two end texts and the review field. Callers assign
 * the listener fields after construction. Clicks and text edits read those fields at event time,
 * so a listener set later still takes effect and a null one drops the event. bind pushes an
 * NpsState back into the views; when it changes the text, the review listener fires as well.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norlavia.android.survey.ui.nps.NpsState;

import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.R;

/**
 * The NPS screen's views: the toolbar, the survey title, the 0-10 score row with the negative and positive
 * texts under its ends, and the review field shown after the first vote. Scores 0-6 go to the
 * negative listener and 7-10 to the positive one.
 */
public final class NpsViewHolder {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView negativeText;
    public final TextView positiveText;
    public final EditText reviewInput;
    /**
     * The index equals the score, 0 to 10; bind relies on this to select the button for
     * state.score.
     */
    public final TextView[] scoreViews = new TextView[11];
    public Function1 negativeClickListener;
    public Function1 positiveClickListener;
    public Function1 closeClickListener;
    public Function1 reviewChangeListener;
    public Function1 sendClickListener;

    public NpsViewHolder(Context context) {
        this.root = new LinearLayout(context);
        this.root.setOrientation(LinearLayout.VERTICAL);
        this.toolbar = new Toolbar(context);
        this.toolbar.setId(R.id.toolbar);
        this.root.addView(this.toolbar);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(R.id.nps_scroll_view);
        // Height 0 with weight 1 lets the scroll view take all the height left under the toolbar.
        this.root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.nps_root_view);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        this.titleText = new TextView(context);
        this.titleText.setId(R.id.nps_title);
        content.addView(this.titleText);
        LinearLayout scores = new LinearLayout(context);
        for (int i = 0; i < this.scoreViews.length; i++) {
            // Copied into a final local so that each click lambda captures its own score.
            final int score = i;
            TextView scoreView = new TextView(context);
            scoreView.setText(String.valueOf(score));
            // The chosen score (bind sets it selected) is shown by the background.
            scoreView.setBackgroundResource(R.drawable.nps_score_background);
            scoreView.setOnClickListener(v -> {
                // 6 goes to the negative listener and 7 to the positive one. The field is read at
                // click time, so if it is unset the click is ignored.
                Function1 listener = score <= 6 ? this.negativeClickListener : this.positiveClickListener;
                if (listener != null) {
                    listener.invoke(score);
                }
            });
            // Zero width with equal weights splits the row into eleven equal cells.
            scores.addView(scoreView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            this.scoreViews[i] = scoreView;
        }
        content.addView(scores);
        LinearLayout ends = new LinearLayout(context);
        this.negativeText = new TextView(context);
        this.negativeText.setId(R.id.nps_negative_vote_text);
        this.positiveText = new TextView(context);
        this.positiveText.setId(R.id.nps_positive_vote_text);
        // The weighted negative text takes the free space, which pushes the positive text to the
        // row's end.
        ends.addView(this.negativeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        ends.addView(this.positiveText);
        content.addView(ends);
        this.reviewInput = new EditText(context);
        this.reviewInput.setId(R.id.nps_edit_text);
        content.addView(this.reviewInput);
        this.reviewInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including those made by bind's setText. s is the
                // field's live Editable, so a listener should take its text rather than keep the
                // object.
                if (reviewChangeListener != null) {
                    reviewChangeListener.invoke(s);
                }
            }
        });
    }

    /**
     * Shows the chosen score as selected, and the review field once it is expanded.
     */
    public void bind(NpsState state) {
        for (int i = 0; i < this.scoreViews.length; i++) {
            // A score outside 0 to 10 leaves every button unselected.
            this.scoreViews[i].setSelected(i == state.score);
        }
        this.reviewInput.setVisibility(state.reviewExpanded ? View.VISIBLE : View.GONE);
        // A null message is shown as an empty field.
        String message = state.message == null ? "" : state.message;
        // Setting the text only when it differs keeps the cursor in place while the user types. It
        // also keeps a rebind from the watcher's own update from setting the same text again.
        if (!message.equals(this.reviewInput.getText().toString())) {
            this.reviewInput.setText(message);
        }
    }
}
