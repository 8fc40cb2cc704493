/*
 * Shows a list of report causes for a photo. The scope supplies the layout and the causes, and a
 * presenter lays them out in a RecyclerView with a spacing taken from resources. Picking a cause
 * opens feedback through a fresh EventSource, passing the photo request from the intent along with
 * the chosen cause.
 */
package ru.mibevia.numbers.feedback.ui.cause;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import unnamed.CausesPresenter;
import unnamed.CausesScope;
import unnamed.EventSource;
import unnamed.FeedbackRequest;
import unnamed.ParentFragment;
import unnamed.TypeReflector;

public final class PhotoReportCausesActivity extends ParentFragment {
    public static final int STABLE = 0;

    public PhotoReportCausesActivity() {
        super(TypeReflector.of(CausesScope.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CausesScope scope = (CausesScope) this.scope;
        if (scope == null) {
            throw new IllegalStateException("PhotoReportCausesUiScope is null!");
        }
        setContentView(scope.getContentLayout());

        Resources res = getResources();

        // Pixel spacing handed to the presenter for laying out the list.
        int spacingDimension = res.getDimensionPixelSize(2131099817);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(2131296429);

        CausesPresenter presenter = new CausesPresenter(recyclerView, spacingDimension, getResources(), scope.causes);

        Toolbar toolbar = (Toolbar) this.findViewById(2131297124);

        // Installs the toolbar as the activity's action bar.
        setSupportActionBar(toolbar);

        Parcelable parcelable = getIntent().getParcelableExtra("photo_extra");
        // May be null when the intent has no photo extra; it is passed on to openFeedback as is.
        FeedbackRequest request = (FeedbackRequest) parcelable;

        // The event source is built on every creation so it holds the current activity.
        EventSource source = new EventSource(null, null, this, null, 0);
        scope.source = source;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null title keeps the action bar free of a title, leaving only the up arrow.
        getSupportActionBar().setTitle(null);

        // The up arrow closes this screen instead of navigating elsewhere.
        toolbar.setNavigationOnClickListener(v -> finish());

        EventSource opener = source;
        // Each click forwards the captured request and the clicked cause; Unit.INSTANCE satisfies
        // the Kotlin function type.
        presenter.clicks = cause -> {
            opener.openFeedback(request, cause);
            return Unit.INSTANCE;
        };
    }
}
