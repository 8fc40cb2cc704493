/*
 * Response type whose payload is parsed as PollApi.
 */
package ru.mibevia.numbers.target.api;

import ru.mibevia.numbers.network.response.DromResponse;

public final class PollResponse extends DromResponse<PollApi> {
}
