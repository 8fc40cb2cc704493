/*
 * Keeps the component context and passes its owner to the ApiClient parent.
 */
package unnamed;

public abstract class BaseSearchDelegate extends ApiClient {
	public final ComponentContext context;

	public BaseSearchDelegate(ComponentContext context) {
		super(context.owner);
		this.context = context;
	}
}
