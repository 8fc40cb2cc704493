/*
 * Callback that receives a float value together with its int index.
 */
package unnamed;

public interface IndexedFloatConsumer {
   void accept(int index, float value);
}
