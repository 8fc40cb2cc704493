/*
 * BaseModel subclass that only passes its ModelConfig to the parent constructor.
 */
package unnamed;

public final class CollectorTask extends BaseModel {
	public CollectorTask(ModelConfig modelConfig) {
		super(modelConfig);
	}
}
