/*
 * Collects an upstream search request through a FlowEmitter that wraps the given emitter, with
 * kind choosing the FlowEmitter variant. Kinds 0 to 7 map to variant kind + 1, and any other kind
 * maps to variant 9. Every branch calls the upstream's b with the same continuation. It returns
 * the suspension marker when upstream suspends, and Unit otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class IndexedSuspendWrapper implements ns0 {
    /**
     * Chooses the FlowEmitter variant; for example, kind 3 wraps the emitter in
     * FlowEmitter(emitter, 4).
     */
    public final int kind;
    public final SearchRequest upstream;

    public IndexedSuspendWrapper(SearchRequest searchRequest, int i) {
        this.kind = i;
        this.upstream = searchRequest;
    }

    @Override
    public final Object b(Emitter emitter, Continuation continuationContext) {
        Object collect;
        switch (this.kind) {
            case 0:
                // The caller's continuation is passed on unchanged, so a suspension in upstream
                // suspends this call too.
                collect = this.upstream.b(new FlowEmitter(emitter, 1), continuationContext);
                // The suspension marker is returned unchanged so the caller suspends. Any other
                // upstream result is replaced by Unit.INSTANCE.
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                collect = this.upstream.b(new FlowEmitter(emitter, 2), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 2:
                collect = this.upstream.b(new FlowEmitter(emitter, 3), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 3:
                collect = this.upstream.b(new FlowEmitter(emitter, 4), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 4:
                collect = this.upstream.b(new FlowEmitter(emitter, 5), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 5:
                collect = this.upstream.b(new FlowEmitter(emitter, 6), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 6:
                collect = this.upstream.b(new FlowEmitter(emitter, 7), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 7:
                collect = this.upstream.b(new FlowEmitter(emitter, 8), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // Kinds outside 0 to 7, including negative ones and 8, use variant 9.
                collect = this.upstream.b(new FlowEmitter(emitter, 9), continuationContext);
                return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
    }
}
