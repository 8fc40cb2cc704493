package ru.mibevia.numbers.search.photo.api;

/**
 * Where a search was started; sent as the "from" query ("search", "carplate_click").
 */
public enum SearchSource {
    SEARCH,
    CARPLATE_CLICK
}
