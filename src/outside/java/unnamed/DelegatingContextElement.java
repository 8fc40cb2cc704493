/*
 * A context element that wraps a ParameterValue under one shared KEY. fold passes the element
 * itself with the initial value to the operation, while plus, minusKey and get hand the work to
 * ContextScope.
 */
package unnamed;

public final class DelegatingContextElement implements Parameter {
  public final ParameterValue delegate;

  /**
   * Shared by every instance; getKey returns this one object.
   */
  public static final ElementKey KEY = new ElementKey();

  @Override
  public final Object fold(Object initial, BinaryFunction operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public final ElementContext plus(ElementContext context) {
    return ContextScope.plusContext(this, context);
  }

  @Override
  public final Parameter minusKey(ContextKey key) {
    return ContextScope.minusKey(this, key);
  }

  @Override
  public final ContextKey getKey() {
    return KEY;
  }

  @Override
  public final ElementContext get(ContextKey key) {
    return ContextScope.getElement(this, key);
  }

  public DelegatingContextElement(ParameterValue delegate) {
    this.delegate = delegate;
  }
}
