/*
 * Subclass of BaseModel that only hands its ModelConfig to the superclass.
 */
package unnamed;

public final class ChannelIteratorContinuation extends BaseModel {

   public ChannelIteratorContinuation(ModelConfig modelConfig) {
      super(modelConfig);
   }

}
