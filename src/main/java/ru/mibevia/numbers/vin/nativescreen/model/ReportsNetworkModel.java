/*
 * Network response typed with Data as its payload; it adds no members of its own.
 */
package ru.mibevia.numbers.vin.nativescreen.model;

import ru.mibevia.numbers.network.response.DromResponse;

public final class ReportsNetworkModel extends DromResponse<Data> {
}
