/*
 * Abstract base that only passes its five constructor arguments on to CallableReferenceBase.
 */
package unnamed;

@SuppressWarnings("rawtypes")
public abstract class FunctionReferenceBase extends CallableReferenceBase {
    public FunctionReferenceBase(Object data, Class classFile, String method, String type, int number) {
        super(data, classFile, method, type, number);
    }
}
