/*
 * A callback whose work is chosen by kind, with four untyped slots cast to what that kind expects.
 * Kind 0 handles a removed photo: it drops the photo from the gallery by id, runs the view's
 * optional action, prunes the repository before that id and routes the search request. Any other
 * kind registers four factories in a ServiceRegistry, each under a type token. Both paths return
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchAction implements Callback {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public DispatchAction(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final Object invoke(Object args) {
    switch (kind) {
      case 0: {
        PlateResultView view = (PlateResultView) first;
        PlateRepository repo = (PlateRepository) second;
        SearchRequest req = (SearchRequest) third;
        LocationProvider loc = (LocationProvider) fourth;
        Photo2 photo = (Photo2) args;
        // A null photo throws NullPointerException here, before the gallery or repository change.
        photo.getClass();
        long id = photo.id;
        ((GalleryBridge) view.rootView).removeById(id);
        // subtitleView holds an optional action; when it is null, nothing extra runs.
        Action action = (Action) view.subtitleView;
        if (action != null) {
          action.invoke();
        }

        // Pruning follows the gallery update and the action, and the routing comes last.
        repo.pruneBefore(id);
        DimensionUtils.route(req, loc, NoOp.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        TaggedHolder starsFactory = (TaggedHolder) first;
        JobHolder ratesFactory = (JobHolder) second;
        JobHolder pagesFactory = (JobHolder) third;
        ServiceHelper watchdog = (ServiceHelper) fourth;
        ServiceRegistry r = (ServiceRegistry) args;
        // A null registry throws here, before any registration.
        r.getClass();
        SwitchCallable task = new SwitchCallable(13, starsFactory);
        r.register(TypeTokens.of(WorkerComponentProvider.class), task);
        SwitchCallable task2 = new SwitchCallable(6, ratesFactory);
        r.register(TypeTokens.of(ProfileInteractor.class), task2);
        SwitchCallable task3 = new SwitchCallable(6, pagesFactory);
        r.register(TypeTokens.of(OfflineSync.class), task3);
        ArgCallable task4 = new ArgCallable(6, watchdog);
        r.register(TypeTokens.of(ServiceKeys.class), task4);
        return Unit.INSTANCE;
      }
    }
  }
}
