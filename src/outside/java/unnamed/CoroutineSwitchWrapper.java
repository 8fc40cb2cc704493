/*
 * Wraps an upstream Flow. On collection it gives the upstream a FlowEmitter built around the
 * downstream collector, with a mode code chosen by kind: 10 for kind 0, 11 for kind 1, 15 for kind
 * 2 and 16 for any other kind. What gets forwarded is decided by the emitter. This class only
 * starts the upstream collection and maps its return value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoroutineSwitchWrapper implements Flow {
   public final Flow getUpstream;
   public final int kind;

   /**
    * The upstream is accepted as an UpstreamFlow but stored and used only through the Flow
    * interface.
    */
   public CoroutineSwitchWrapper(UpstreamFlow upstream, int kind) {
	  super();
	  this.kind = kind;
      this.getUpstream = upstream;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      // A suspended result is passed through; otherwise Unit is returned.
      collected: {
         Object unit = Unit.INSTANCE;
         Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
         Flow upstream;
         FlowCollector emitter;
         switch (this.kind) {
         case 0:
            upstream = this.getUpstream;
            emitter = new FlowEmitter(collector, 10);
            result = upstream.collect(emitter, continuation);
            // COROUTINE_SUSPENDED must be returned as is so that the caller's coroutine can resume
            // later. Any other result means collection finished, and it is replaced by Unit.
            if (result == suspended) {
               break collected;
            }
            break;
         case 1:
            upstream = this.getUpstream;
            emitter = new FlowEmitter(collector, 11);
            result = upstream.collect(emitter, continuation);
            if (result == suspended) {
               break collected;
            }
            break;
         case 2:
            upstream = this.getUpstream;
            emitter = new FlowEmitter(collector, 15);
            result = upstream.collect(emitter, continuation);
            if (result == suspended) {
               break collected;
            }
            break;
         
         default:
             upstream = this.getUpstream;
             emitter = new FlowEmitter(collector, 16);
             result = upstream.collect(emitter, continuation);
             if (result == suspended) {
                break collected;
             }
             
         }

         result = unit;
      }

      return result;
   }
}
