/*
 * Builds the view holder for search results: it creates a PollBannerView, wraps its container in a
 * ButtonViewHolder2, and wires a ResultScreenPresenter with the injected collaborators and a
 * navigator action. Once the presenter exists, its hint flag decides whether a message is shown
 * and its display mode picks which of three result views stays visible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class StateViewHolderFactory implements ViewHolderFactory
{

    public final ProviderHolder dataSource;
    public final AlbumPresenter viewStateStore;
    public final PropertyListener resultSource;
    public final AppConfig errorReporter;
    public final ResultNavigator navigator;
    public final PageBinder pageBinder;
    public final PagePresenterFactory pagePresenterFactory;

    public StateViewHolderFactory(SearchScreen presenter, ProviderHolder dataSource, AlbumPresenter viewStateStore, PropertyListener resultSource, AppConfig errorReporter, ResultNavigator navigator, PageBinder pageBinder, PagePresenterFactory pagePresenterFactory)
    {
        this.dataSource = dataSource;
        this.viewStateStore = viewStateStore;
        this.navigator = navigator;
        this.resultSource = resultSource;
        this.errorReporter = errorReporter;
        this.pageBinder = pageBinder;
        this.pagePresenterFactory = pagePresenterFactory;
    }

    @Override
    public final ViewHolder createViewHolder(ViewGroup parent)
    {
        Context parentContext = parent.getContext();
        SearchState visibilityDelegate = new SearchState();
        PollBannerView viewHolder = new PollBannerView(parentContext, visibilityDelegate);

        ButtonViewHolder2 viewHolder0 = new ButtonViewHolder2((LinearLayout) viewHolder.container);
        ViewStateHolder2 r3 = new ViewStateHolder2(viewHolder0, 5, viewHolder);
        ResultNavigator source = navigator;
        NavigatorAction filter = new NavigatorAction(1, source);
        ResultScreenPresenter screenPresenter = new ResultScreenPresenter(dataSource, r3, viewStateStore, resultSource, errorReporter, filter, pageBinder, pagePresenterFactory);

        ViewStateHolder2 viewStateHolder = (ViewStateHolder2) screenPresenter.viewStateHolder;
        BundleProperty viewModelConsumer = (BundleProperty) screenPresenter.hintShown;
        // The message is shown only while the hint flag reads false; the flag is then set to TRUE.
        if (!(Boolean) viewModelConsumer.valueOrDefault(viewModelConsumer.defaultValue)) {
            screenPresenter.showMessage(2131821127);
        }

        viewModelConsumer.value = Boolean.TRUE;
        viewStateHolder.getClass();
        PollBannerView viewModel = (PollBannerView) viewStateHolder.state;
        PlateResultView defaultView = (PlateResultView) viewModel.firstStar;
        BundleProperty outlet = (BundleProperty) screenPresenter.displayMode;
        // Mode ordinal 0 keeps the default view; 1 hides it and shows the second star view, 2
        // hides it and shows the third.
        DisplayMode currentInstance = (DisplayMode) outlet.valueOrDefault(outlet.defaultValue);
        // Swap the default view for the one of the current mode
        switch (currentInstance.ordinal()) {
            case 1:
                PlateResultView nomerogramView = (PlateResultView) viewModel.secondStar;
                ((View) defaultView.rootView).setVisibility(8);
                ((View) nomerogramView.rootView).setVisibility(0);
                break;

            case 2:
                PlateResultView nomerogramView5 = (PlateResultView) viewModel.thirdStar;
                ((View) defaultView.rootView).setVisibility(8);
                ((View) nomerogramView5.rootView).setVisibility(0);
                break;
        }

        // Returns the button holder, not the PollBannerView; the banner is reached through the
        // ViewStateHolder2 built around both.
        return viewHolder0;
    }
}
