package ru.mibevia.numbers.network.response;

import ru.mibevia.numbers.network.response.DromResponse;

/**
 * The backend's response envelope (an older name of DromResponse): success, data and code.
 */
public class ApiResponse<T> extends DromResponse<T> {
}
