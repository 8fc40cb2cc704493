/*
 * Holds six untyped dependencies, and each interface method casts them to its own set of types, so
 * an instance must be built with objects that fit the method that will be called on it. apply
 * shows a message, collapses a banner, then either runs an action or launches a share intent,
 * refreshes the presenter and moves the review state to STATE_RATE. reset either clears the view
 * state or asks four providers for their values.
 */
package unnamed;

public final class CompositeCommand implements AppStartup, Resettable {
   public final Object firstDependency;
   public final Object secondDependency;
   public final Object thirdDependency;
   public final Object fourthDependency;
   public final Object fifthDependency;
   public final Object sixthDependency;

   public CompositeCommand(Object firstDependency, Object secondDependency, Object thirdDependency, Object fourthDependency, Object fifthDependency, Object sixthDependency) {
      this.firstDependency = firstDependency;
      this.secondDependency = secondDependency;
      this.thirdDependency = thirdDependency;
      this.fourthDependency = fourthDependency;
      this.fifthDependency = fifthDependency;
      this.sixthDependency = sixthDependency;
   }

   @Override
   public void apply() {
      FileCache fileCache = (FileCache)this.firstDependency;
      ViewStateHolder2 viewState = (ViewStateHolder2)this.secondDependency;
      ConditionChecker checker = (ConditionChecker)this.thirdDependency;
      ActionRunner runner = (ActionRunner)this.fourthDependency;
      ProviderHolder provider = (ProviderHolder)this.fifthDependency;
      AlbumPresenter presenter = (AlbumPresenter)this.sixthDependency;
      fileCache.showMessage(2131821132);
      viewState.collapseBanner();
      // The action runs only when the checker reports both ready and valid; in every other case a
      // share intent with the default targets is launched instead.
      if (checker.isReady() && checker.isValid()) {
         runner.run();
      } else {
         CacheHolder.launchShareIntent((CacheHolder)provider.cache, ShareTargets.DEFAULT, 6);
      }

      // refresh runs on both branches, and the state property is set to STATE_RATE only after it.
      presenter.refresh();
      ((BundleProperty)fileCache.stateProperty).value = ReviewState.STATE_RATE;
   }

   @Override
   public void reset() {
      PhotoSource source = (PhotoSource)this.firstDependency;
      ViewState viewState = (ViewState)this.secondDependency;
      Provider2 thirdProvider = (Provider2)this.thirdDependency;
      Provider2 fourthProvider = (Provider2)this.fourthDependency;
      Provider2 fifthProvider = (Provider2)this.fifthDependency;
      Provider2 sixthProvider = (Provider2)this.sixthDependency;
      // With no photo source, the saved view state is cleared and no provider is touched. With a
      // source, the four providers are queried in order and their results are discarded, so only
      // the side effects of get count.
      if (source == null) {
         viewState.state.clear();
         return;
      }

      thirdProvider.get();
      fourthProvider.get();
      fifthProvider.get();
      sixthProvider.get();
   }
}
