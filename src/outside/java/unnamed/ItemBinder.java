/*
 * Binds RecyclerView rows by kind, and each kind casts the holder and the item to its own types.
 * Kind 0 shows car plates with an editable field, kind 1 a description that can be shown
 * shortened, and kind 3 a count of photos not yet shown. Kind 4 shows a photo with an optional
 * button, and any other kind a title filled through an AppController. Click handlers created here
 * receive this binder. A per-field map keeps at most one live TextWatcher on each plate EditText
 * while views are recycled.
 */
package unnamed;

import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;
import java.util.WeakHashMap;

public final class ItemBinder implements Binder2 {
    public final int kind;
    public Object owner;
    /**
     * Weak keys let an EditText that is no longer referenced be collected together with its entry.
     * Each value is the watcher this binder last attached to that field.
     */
    private final WeakHashMap<EditText, TextWatcher> numberWatchers = new WeakHashMap<>();
    // (Kind 2 and the constructors are in src/main/java; with ItemBinder(int) owner stays null, so
    // kind 4 skips the button listener and the default kind cannot be bound.)

    public static void setDescriptionText(TextView textView, String str) {
        // The prefix "Описание: " is 10 characters long, which is exactly the range 0 to 10
        // coloured by the span below.
        String concat = ConstraintWidgetUtils.concat("Описание: ", str);
        SpannableString spannableString = new SpannableString(concat);
        spannableString.setSpan(new ForegroundColorSpan(textView.getResources().getColor(2131035346)), 0, 10, 33);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public final void bind(ViewHolder viewHolder, int i, Object item) {
        switch (this.kind) {
            case 0:
                CarPlateViewHolder holder = (CarPlateViewHolder) viewHolder;
                TextView textView = holder.regionView;
                CarPlate carPlate = (CarPlate) item;
                // TextUtils.isEmpty also treats a null region as empty. An empty region hides the
                // view (8 is GONE, 0 is VISIBLE).
                if (TextUtils.isEmpty(carPlate.region)) {
                    textView.setVisibility(8);
                } else {
                    textView.setVisibility(0);
                }
                EditText editText = holder.numberEdit;
                // The previous watcher is detached before setText, so a recycled field does not
                // pass this row's text to the watcher of the row it showed before.
                TextWatcher oldWatcher = numberWatchers.remove(editText);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                textView.setText(carPlate.region);
                editText.setHint(carPlate.number);
                editText.setEnabled(carPlate.isPrimary);
                editText.setText(carPlate.note);
                holder.temporaryView.setVisibility(carPlate.isTemporary ? 0 : 8);
                // Attached only after the note is set, so filling the field does not fire the new
                // watcher.
                NumberTextWatcher numberWatcher = new NumberTextWatcher(this, 0, carPlate);
                numberWatchers.put(editText, numberWatcher);
                editText.addTextChangedListener(numberWatcher);
                return;

            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                TextView textView2 = textViewHolder.textView;
                DescriptionItem descriptionItem = (DescriptionItem) item;
                String str = descriptionItem.text;
                // Example: a 200-character text that is not expanded shows "Описание: ", its first
                // 135 characters and "… ещё". The prefix and the final three characters are
                // coloured, and a click goes to DeferredClickListener. Text of 135 characters or
                // fewer, or an expanded item, is shown in full.
                if (str.length() > 135 && !descriptionItem.expanded) {
                    String concat = HashUtils.concat("Описание: ", str.substring(0, 135), "… ещё");
                    SpannableString spannableString = new SpannableString(concat);
                    spannableString.setSpan(new ForegroundColorSpan(textView2.getResources().getColor(2131035346)), 0, 10, 33);
                    spannableString.setSpan(new ForegroundColorSpan(textView2.getResources().getColor(2131035346)), concat.length() - 3, concat.length(), 33);
                    textView2.setText(spannableString, TextView.BufferType.SPANNABLE);
                    textView2.setOnClickListener(new DeferredClickListener(this, descriptionItem, textViewHolder, str, 2));
                    return;
                }
                setDescriptionText(textView2, str);
                // Cleared so a recycled view does not keep the expand listener of a shortened row.
                textView2.setOnClickListener(null);
                return;

            case 3:
                MorePhotosHolder morePhotosHolder = (MorePhotosHolder) viewHolder;
                PlateItemHolder plateItemHolder = (PlateItemHolder) item;
                StringBuilder sb = new StringBuilder("…ещё ");
                // Example: 8 photos with 5 shown gives "…ещё 3 фото".
                sb.append(plateItemHolder.plate.photos.size() - plateItemHolder.shownCount);
                sb.append(" фото");
                morePhotosHolder.moreText.setText(sb.toString());
                morePhotosHolder.container.setOnClickListener(new SearchResultClickListener(this, i, plateItemHolder));
                return;

            case 4:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                Uri uri = (Uri) item;
                photoViewHolder.image.setImageURI(uri);
                if (((CallbackAdapter) this.owner) != null) {
                    photoViewHolder.button.setOnClickListener(new ClickDispatcher(this, 3, photoViewHolder));
                    return;
                }
                return;

            default:
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                LabelCount labelCount = (LabelCount) item;
                CompositeDelegate compositeDelegate = (CompositeDelegate) this.owner;
                TextView textView3 = titleViewHolder.titleView;
                // A new AppController is built on every bind around the title view, holding a
                // singular and a plural caption. It is then given the item's count and label.
                AppController appController = new AppController(textView3, "Фото добавлено пользователем", "Фото добавлены пользователями", (NumberPlateScreenController) compositeDelegate.delegate, null);
                String str2 = labelCount.label;
                appController.bindSourceText(labelCount.count, str2);
                titleViewHolder.titleView.setOnClickListener(new ClickRouter(18, labelCount));
                return;
        }
    }
}
