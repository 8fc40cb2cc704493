/*
 * Keeps the event flow and, during construction, starts collection on the owner through
 * DimensionUtils.launchCollector, routing events to this object's handleEvent through an
 * ErrorSink.
 */
package unnamed;

public final class FeedInputBinder {
    public final SearchRequest events;

    public FeedInputBinder(CoroutineScopeHolder coroutineScopeHolder, SearchRequest sharedFlow, LocationProvider owner) {
        this.events = sharedFlow;
        DimensionUtils.launchCollector(coroutineScopeHolder, owner, new ErrorSink(2, this, FeedInputBinder.class, "handleEvent", "handleEvent(Ldrom/archy/feed/input/FeedInputController$InEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2));
    }
}
