/*
 * Holds one ApiResponse reference exactly as given, with no null check.
 */
package unnamed;

import ru.mibevia.numbers.network.response.ApiResponse;

public final class ResponseHolder {
    public final ApiResponse response;


    public ResponseHolder(ApiResponse apiResponse) {
        this.response = apiResponse;
    }
}
