/*
 * A BaseModel built from a ModelConfig, adding nothing beyond the parent constructor.
 */
package unnamed;

public final class WrappedSource extends BaseModel {

    public WrappedSource(ModelConfig modelConfig) {
        super(modelConfig);
    }
}
