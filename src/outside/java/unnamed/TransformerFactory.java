/*
 * ContentFactory that wraps each drawable and state in a new DrawableCallbackAdapter, passing
 * along this factory with the ResourceFactory given to the constructor.
 */
package unnamed;

public final class TransformerFactory implements ContentFactory {

    public final ResourceHolder factory;

    public TransformerFactory(String s, ResourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public NamedListConsumer create(AnimatedDrawable drawable, AnimationComposition composition, AnimatedDrawableState state) {
        return new DrawableCallbackAdapter(drawable, state, this);
    }

}
