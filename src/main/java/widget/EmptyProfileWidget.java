package widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The empty profile's view: a click on it asks for the profile again. */
public final class EmptyProfileWidget {
    public final View view;

    public EmptyProfileWidget(View view) {
        this.view = view;
    }

    public void setOnRefreshClickListener(Function0<Unit> listener) {
        view.setOnClickListener(v -> listener.invoke());
    }
}
