/*
 * Continuation for SearchController.process. On resume it stores the result, sets the top bit of
 * resultState and calls process again, passing itself.
 */
package unnamed;

public final class SearchContinuation extends ContinuationBase {
	public int label;
	public final SearchController owner;
	public Object result;
	public int resultState;

	public SearchContinuation(SearchController owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		resultState |= 0x80000000;
		return owner.process(null, null, this);
	}
}
