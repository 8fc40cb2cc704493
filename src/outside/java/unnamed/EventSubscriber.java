/*
 * Links an event source to a sink. The constructor throws NullPointerException for a null token
 * provider or sink and keeps the sink. It then registers, through DimensionUtils.observe in the
 * given scope holder, a handler bound to this object's handleEvent.
 */
package unnamed;

public final class EventSubscriber {
    public final SearchRequest eventSink;

    public EventSubscriber(TokenProvider tokenProvider, CoroutineScopeHolder coroutineScopeHolder, SearchRequest searchRequest) {
        tokenProvider.getClass();
        searchRequest.getClass();
        this.eventSink = searchRequest;
        EventSubscriberHandler eventSubscriberHandler = new EventSubscriberHandler(2, this, EventSubscriber.class, "handleEvent", "handleEvent(Lcom/norlavia/android/archy/mvi/ArchyOutEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10);
        DimensionUtils.observe(coroutineScopeHolder, tokenProvider, eventSubscriberHandler);
    }
}
