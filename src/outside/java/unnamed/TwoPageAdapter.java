/*
 * A pager adapter with exactly two pages, both built once in the constructor. Position 0 maps to
 * view type 0 and the first page; every other position maps to type 1 and the second page. d hands
 * out those same prebuilt holders on every call, and binding does nothing because each page's
 * controller is attached up front. Every list and container in both pages forwards touches to the
 * same touchCallback.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.LinkedList;
import java.util.Objects;

public final class TwoPageAdapter extends PagerAdapterBase {
    public final PageHolder firstPage;
    public final PageHolder secondPage;

    public TwoPageAdapter(ViewPager2 pager, TouchCallback touchCallback, PropertyReference o, ContextProvider contextProvider) {
        PageHolder firstHolder = new PageHolder(2131493100, pager);
        View view = firstHolder.a.findViewById(2131296668);
        view.getClass();
        RecyclerView view1 = (RecyclerView) view;
        // The first page's list gets a controller that holds the pager's resources and the shared
        // property reference o.
        firstHolder.t = new PageListController(contextProvider, view1, Objects.requireNonNull(pager.getContext().getResources()), o);
        view1.setOnTouchListener(new TouchListenerAdapter(1, touchCallback));
        this.firstPage = firstHolder;

        PageHolder secondHolder = new PageHolder(2131493099, pager);
        View root = secondHolder.a;
        View view2 = root.findViewById(2131296564);
        view2.getClass();
        View view3 = (LinearLayout) view2;
        View view4 = root.findViewById(2131296591);
        view4.getClass();
        RecyclerView view5 = (RecyclerView) view4;
        Resources resources = pager.getContext().getResources();
        resources.getClass();
        // Unlike the first page, this controller is assembled by setting its fields directly. It
        // receives an AppealClient and an empty-state view over the list, plus an empty
        // LinkedList.
        AppStartupTask controller = new AppStartupTask();
        controller.l = view3;
        controller.m = view5;
        controller.n = resources;
        controller.o = o;
        controller.r = new AppealClient(view5, null, 30);
        controller.s = new EmptyStateView(2131493071, new IndexedHandler(18, controller), view5);
        controller.t = new LinkedList();
        secondHolder.t = controller;
        // The container and the list each get their own touch forwarder to the same callback.
        view3.setOnTouchListener(new TouchListenerAdapter(1, touchCallback));
        view5.setOnTouchListener(new TouchListenerAdapter(1, touchCallback));
        this.secondPage = secondHolder;
    }

    @Override
    public final int b(int position) {
        // Positions 0 and 1 are the only ones a() admits.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void c(ItemHolder holder, int position) {
        ViewHolderBase pageHolder = (ViewHolderBase) holder;
    }

    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final ItemHolder d(int viewType, ViewGroup group) {
        if (viewType == 0) {
            return this.firstPage;
        }
        return this.secondPage;
    }
}
