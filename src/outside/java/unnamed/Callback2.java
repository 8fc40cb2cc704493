/*
 * Single-method callback that receives an Event through accept.
 */
package unnamed;

public interface Callback2 {
   void accept(Event event);
}
