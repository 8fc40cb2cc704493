package unnamed;

import ru.mibevia.numbers.network.response.DromResponse;

/**
 * The JSON field carplate_appeal_ids fills carplateAppealIds.
 */
public class CarplateAppealResponse extends DromResponse<CarplateAppealResponse> {
    @JsonField("carplate_appeal_ids")
    public int[] carplateAppealIds;
}
