/*
 * Passes an array of canvas drawers unchanged to the composite drawable's constructor.
 */
package unnamed;

public final class CompositeInterceptor extends CompositeDrawable
{
    public CompositeInterceptor(CanvasDrawer[] interceptors)
    {
        super(interceptors);
    }
}
