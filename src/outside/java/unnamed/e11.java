/*
 * Checks its arguments and keeps only a: a null containing-type default, or a null message default
 * when the descriptor's m is MESSAGE, is reported and then raised as NullPointerException by throw
 * null.
 */
package unnamed;

public final class e11 extends il0
{
    public final Object a;
    
    public e11(final ur1 containingTypeDefaultInstance, final Object a, final ur1 messageDefaultInstance, final d11 descriptor) {
        if (containingTypeDefaultInstance == null) {
            Connectivity.reportNull("Null containingTypeDefaultInstance");
            throw null;
        }
        if (descriptor.m == kn3.MESSAGE && messageDefaultInstance == null) {
            Connectivity.reportNull("Null messageDefaultInstance");
            throw null;
        }
        this.a = a;
    }
}
