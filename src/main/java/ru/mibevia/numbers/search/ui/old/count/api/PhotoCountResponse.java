/*
 * Response type whose payload is parsed as PhotoCountApi.
 */
package ru.mibevia.numbers.search.ui.old.count.api;

import ru.mibevia.numbers.network.response.DromResponse;

public final class PhotoCountResponse extends DromResponse<PhotoCountApi> {
}
