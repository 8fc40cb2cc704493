package ru.mibevia.numbers.target.api;

import ru.mibevia.numbers.network.response.DromResponse;

/**
 * Answer of v1.1/targeting; data is null when no poll is targeted.
 */
public class PollResponse extends DromResponse<PollApi> {
}
