/*
 * Builds every row view once, serves them through a RecyclerView adapter and keeps a Feedback
 * draft in step with them. Until bind sets a draft, every watcher ignores changes. bind copies the
 * draft into the inputs with the binding flag raised, so its own setText calls neither write back
 * into the draft nor fire changeListener. Later user edits write to the draft, then call
 * changeListener.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.feedback.model.Feedback;
import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The feedback form in the screen's list: one row per custom field (a field without a type, the
 * cause, shows its preset text and is not editable), then the e-mail, the text and the attached
 * images. Edits go to the draft and then to changeListener.
 */
public final class FeedbackViewBinder {
    public final RecyclerView recyclerView;
    public final FeedbackConfiguration configuration;
    /**
     * Order is fixed at construction: one row per custom field, then e-mail, text and attachments.
     * An index here is both the adapter position and the view type.
     */
    public final ArrayList<View> rows = new ArrayList<>();
    /**
     * Holds one input per custom field in configuration order, typed or not, so bind can find a
     * field's input by its index.
     */
    public final ArrayList<EditText> fieldInputs = new ArrayList<>();
    public final EditText emailInput;
    public final EditText textInput;
    public final TextView attachmentsView;
    public Feedback feedback;
    public Function0 changeListener;
    private boolean binding;

    public FeedbackViewBinder(RecyclerView recyclerView, FeedbackConfiguration configuration) {
        this.recyclerView = recyclerView;
        this.configuration = configuration;
        Context context = recyclerView.getContext();
        for (CarPlate field : configuration.customFields) {
            EditText input = new EditText(context);
            input.setHint(field.region);
            // An untyped field gets no watcher and is disabled, so its preset text never enters
            // additionalData from this form.
            if (field.type == null) {
                input.setText(field.note);
                input.setEnabled(false);
            } else {
                input.addTextChangedListener(watcher(text -> {
                    // Each keystroke stores a fresh CarPlate under the field's type, replacing the
                    // earlier one. It is built from the field's region and number, with the typed
                    // text as its note.
                    CarPlate value = new CarPlate(field.region, field.number);
                    value.note = text;
                    this.feedback.additionalData.put(field.type, value);
                }));
            }
            this.fieldInputs.add(input);
            this.rows.add(input);
        }
        this.emailInput = new EditText(context);
        this.emailInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.emailInput.addTextChangedListener(watcher(text -> this.feedback.email = text));
        this.rows.add(this.emailInput);
        this.textInput = new EditText(context);
        if (configuration.hint != null) {
            this.textInput.setHint(configuration.hint);
        }
        this.textInput.addTextChangedListener(watcher(text -> this.feedback.feedback = text));
        this.rows.add(this.textInput);
        this.attachmentsView = new TextView(context);
        this.rows.add(this.attachmentsView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Every position is its own view type, so the recycler never reuses one row's
                // holder for another. With one custom field, position 2 asks onCreateViewHolder
                // for the text input.
                return position;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = rows.get(viewType);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            // Nothing to bind here, since each holder wraps a prebuilt view that keeps its own
            // text.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /**
     * Shows the draft: its e-mail, text, typed field values and the names of the attached images.
     */
    public void bind(Feedback feedback) {
        this.feedback = feedback;
        this.binding = true;
        // i advances for every field, untyped ones included, which keeps it aligned with
        // fieldInputs. A typed field with no stored value keeps its current text.
        int i = 0;
        for (CarPlate field : this.configuration.customFields) {
            CarPlate value = field.type != null ? feedback.additionalData.get(field.type) : null;
            if (value != null) {
                this.fieldInputs.get(i).setText(value.note);
            }
            i++;
        }
        this.emailInput.setText(feedback.email);
        this.textInput.setText(feedback.feedback);
        StringBuilder names = new StringBuilder();
        for (String address : feedback.imageAddresses) {
            // Only the last path segment is shown, so an address ending in /photos/img.jpg lists
            // as img.jpg. The trim below drops the final newline.
            names.append(android.net.Uri.parse(address).getLastPathSegment()).append('\n');
        }
        this.attachmentsView.setText(names.toString().trim());
        this.binding = false;
    }

    private TextWatcher watcher(TextSink sink) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the programmatic edits made inside bind and any edit made before a draft
                // exists.
                if (binding || feedback == null) {
                    return;
                }
                sink.accept(s.toString());
                if (changeListener != null) {
                    changeListener.invoke();
                }
            }
        };
    }

    private interface TextSink {
        void accept(String text);
    }
}
