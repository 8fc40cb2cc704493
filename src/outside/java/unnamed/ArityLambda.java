/*
 * Base for lambdas that report a fixed arity. toString renders through LambdaRenderer only when
 * there is no completion; otherwise it uses the parent's text.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public abstract class ArityLambda extends ContinuationBase implements FunctionBase {
	private final int arity;

	public ArityLambda(int arity, Continuation completion) {
		super(completion);
		this.arity = arity;
	}

	@Override
	public int getArity() {
		return arity;
	}

	@Override
	public String toString() {
		if (getCompletion() == null) {
			TypeReflector.instance.getClass();
			return LambdaRenderer.render(this);
		}
		return super.toString();
	}
}
