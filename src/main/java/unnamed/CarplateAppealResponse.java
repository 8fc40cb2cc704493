/*
 * Gson response model whose carplate_appeal_ids JSON array fills an int array, extending
 * DromResponse with itself as type argument.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import ru.mibevia.numbers.network.response.DromResponse;

public class CarplateAppealResponse extends DromResponse<CarplateAppealResponse> {
    @SerializedName("carplate_appeal_ids")
    public int[] carplateAppealIds;
}
