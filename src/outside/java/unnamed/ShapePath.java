/*
 * Describes one named shape path layer and turns it into drawable content on request.
 */
package unnamed;

public final class ShapePath implements ContentFactory {
    public final String name;
    public final int index;
    public final ListJobFactory shape;
    public final boolean hidden;

    public ShapePath(final String name, final int index, final ListJobFactory shape, final boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    /**
     * The new ShapePathContent receives the drawable, the layer model and this description, and
     * the composition argument is not passed to it.
     */
    @Override
    public NamedListConsumer createContent(final AnimatedDrawable animatedDrawable, final AnimationComposition composition, final AnimatedDrawableState layerModel) { return new ShapePathContent(animatedDrawable, layerModel, this); }

    @Override
    public String toString() {
        // Only name and index appear in the text, so two descriptions with different shape or
        // hidden values print the same.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
