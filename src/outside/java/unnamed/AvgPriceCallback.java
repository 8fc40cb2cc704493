/*
 * Connects average-price tasks to a SearchFeatureHub. matches accepts a task whose plateData
 * equals the hub's pendingListeners value taken as a PlateData, and onResult hands the
 * AvgPriceResult to showAveragePrice.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

public final class AvgPriceCallback implements ResultCallback, TaskFilter {
	public final SearchFeatureHub request;

	public AvgPriceCallback(SearchFeatureHub request) {
		this.request = request;
	}

	@Override
	public void onResult(Task task, Object result) {
		// A task or result of another type throws ClassCastException, and getClass throws on a
		// null task.
		AvgPriceTask avgTask = (AvgPriceTask) task;
		AvgPriceResult apr = (AvgPriceResult) result;
		avgTask.getClass();
		request.showAveragePrice(apr);
	}

	@Override
	public boolean matches(Task task) {
		AvgPriceTask avgTask = (AvgPriceTask) task;
		avgTask.getClass();
		boolean res =  Objects2.areEqual(avgTask.plateData, (PlateData) request.pendingListeners);
		return res;
	}
}
