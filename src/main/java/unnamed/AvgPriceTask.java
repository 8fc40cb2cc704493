/*
 * Looks up the average price for one plate through the AppController in source.primary and turns
 * the JSON reply into an AvgPriceResult of one of two shapes: a server "message" with no price
 * info, or ApiAvgCarPriceInfo built from the data object. The result is serialized with the Gson
 * held by the AppHelper in source.secondary and passed to that helper's PriceDao under the plate
 * string. run() is the Task entry point and lets a JSONException from parsing escape unchecked.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.avg.data.ApiAvgCarPriceInfo;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;
import ru.mibevia.numbers.search.ui.old.avg.data.CarData;
import ru.mibevia.numbers.search.ui.old.avg.data.GetAvgPriceMethod;

/**
 * Fetches the average price for a plate, parses the reply, stores the result as JSON in the cache
 * under the plate string, and returns it.
 */
public final class AvgPriceTask implements Task {

    /**
     * primary must be an AppController, and secondary an AppHelper whose helper is a Gson and
     * whose owner is a PriceDao; otherwise the casts in fetch() throw ClassCastException.
     */
    public final StateHolder3 source;
    public final PlateData plateData;

    public AvgPriceTask(StateHolder3 source, PlateData plateData) {
        this.source = Objects.requireNonNull(source);
        this.plateData = Objects.requireNonNull(plateData);
    }

    @Override
    public Object run() {
        try {
            return fetch();
        } catch (JSONException e) {
            // Rethrown unchanged without being declared, so run() fits the Task interface.
            throw sneakyThrow(e);
        }
    }

    private Object fetch() throws JSONException {
        StateHolder3 source = Objects.requireNonNull(this.source);
        PlateData plateData = Objects.requireNonNull(this.plateData);
        String body = AppController.executeRequest(
                (AppController) source.primary,
                new GetAvgPriceMethod((String) Objects.requireNonNull(plateData.plateData()))
        ).body;
        AvgPriceResult avgPriceResult = null;
        JSONObject root = new JSONObject(body);
        // A "message" key wins over everything else: for {"message":"m"} the data object is never
        // read and the result is (plateData, null, "m").
        if (root.has("message")) {
            String message = root.getString("message");
            avgPriceResult = new AvgPriceResult(plateData, null, message);
        } else {
            JSONObject data = root.getJSONObject("data");

            Integer averagePrice = null;
            try {
                // getInt also throws when the value is present but not convertible to int, so that
                // case also leaves averagePrice null instead of failing the task.
                averagePrice = data.getInt("average_price");
            } catch (Exception ignored) {
                // the average price stays null when it is missing
            }

            // Unlike average_price, car_data and all five of its fields are required; a missing
            // one throws JSONException before anything is stored.
            JSONObject carJson = data.getJSONObject("car_data");
            int firmId = carJson.getInt("firm_id");
            int modelId = carJson.getInt("model_id");
            String firmName = carJson.getString("firm_name");
            String modelName = carJson.getString("model_name");
            int year = carJson.getInt("year");

            CarData carData = new CarData(firmId, modelId, year, firmName, modelName);
            ApiAvgCarPriceInfo apiPriceInfo = new ApiAvgCarPriceInfo(averagePrice, carData);
            avgPriceResult = new AvgPriceResult(plateData, apiPriceInfo, null);
        }
        AppHelper helper = (AppHelper) source.secondary;
        helper.getClass();
        PriceDao owner = (PriceDao) helper.owner;
        String key = (String) avgPriceResult.getPlateData().plateData();
        Objects.requireNonNull(key);
        String json = ((Gson) helper.helper).toJson(avgPriceResult);
        owner.getClass();
        // The row is written (with the current time) before the result is returned.
        owner.insertAvgPrice(key, json);
        return avgPriceResult;
    }

    /**
     * The cast to T is erased, so the same exception object is thrown; the RuntimeException return
     * type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
