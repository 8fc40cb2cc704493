/*
 * Adds nothing to BaseModel beyond passing ModelData to its constructor.
 */
package unnamed;

public final class DelegatingCurve extends BaseModel {
    public DelegatingCurve(ModelData data) {
        super(data);
    }
}
