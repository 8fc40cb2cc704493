package ru.mibevia.numbers.api;

import ru.mibevia.numbers.network.response.DromResponse;

/**
 * The backend's response envelope (an older name of DromResponse): success, data and code.
 */
public class BaseResponse<T> extends DromResponse<T> {
}
