/*
 * Click handler whose behavior is fixed by the action code given at construction; it acts on the
 * host's binding and header holder. Code 0 only asks the binding to save the hidden bulletin user
 * group. Any other code collapses the header row and detaches its click listeners. When a binding
 * is present, it also writes new values to the store's two preferences and sets two counters in
 * shared preferences back to 0.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ViewHolderFactory3 host;

    public ActionClickListener(ViewHolderFactory3 host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ViewHolderFactory3 host = this.host;
        switch (i) {
            case 0:
                // A null binding makes this click do nothing.
                ReportRepository reportRepository = host.binding;
                if (reportRepository != null) {
                    reportRepository.saveHiddenBulletinUserGroup();
                    return;
                }
                return;
            default:
                HeaderViewHolder headerViewHolder = host.holder;
                // holder must be set before this click; otherwise the uninitialized-property
                // exception is thrown, and the throw null after it is never reached.
                if (headerViewHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                // The row is collapsed as well as hidden: visibility 8 together with height 0
                // frees its layout space, and clearing the body and date listeners stops further
                // clicks on it.
                View view2 = headerViewHolder.itemView;
                view2.setVisibility(8);
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.height = 0;
                view2.setLayoutParams(layoutParams);
                headerViewHolder.bodyView.setOnClickListener(null);
                headerViewHolder.dateView.setOnClickListener(null);
                // The row is collapsed even when binding is null; only the stored reset below is
                // skipped.
                ReportRepository reportRepository2 = host.binding;
                if (reportRepository2 != null) {
                    // Writes 0 to the store's primary preference and the current time in
                    // milliseconds to its secondary one, then sets both shared-preference counters
                    // to 0.
                    ServiceHolder3 serviceHolder3 = (ServiceHolder3) reportRepository2.store;
                    ((BooleanPref) serviceHolder3.primary).put(0);
                    ((BooleanPref) serviceHolder3.secondary).put(System.currentTimeMillis());
                    BackgroundError background = (BackgroundError) ((AlbumPresenter) reportRepository2.analytics).settings;
                    HashUtils.putInt((SharedPreferences) background.preferences, "recognized_uploaded_photo_count", 0);
                    HashUtils.putInt((SharedPreferences) background.preferences, "non_empty_plate_search_count", 0);
                    return;
                }
                return;
        }
    }
}
