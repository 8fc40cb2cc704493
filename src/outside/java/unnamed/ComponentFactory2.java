/*
 * Contract for factories that say whether they support a component descriptor and build its
 * continuations.
 */
package unnamed;

public abstract class ComponentFactory2
{
    public abstract Continuation[] createComponents(final ComponentDescriptor componentDescriptor);
    
    public abstract boolean supports(final ComponentDescriptor componentDescriptor);
}
