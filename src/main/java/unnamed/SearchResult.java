package unnamed;

import java.util.ArrayList;

/**
 * The plate search result (PhotoSetSearchWorker): its groups (PhotoGroup), the car info, the
 * search URL and the count of hidden groups. Other roles of this name are in
 * src/outside/java/unnamed/SearchResult.java.
 */
public final class SearchResult {
    public final ArrayList photoGroups;
    public final CarSummary carSummary;
    public final String searchUrl;
    public final Integer hiddenBullsCount;

    public SearchResult(ArrayList photoGroups, CarSummary carSummary, String searchUrl, Integer hiddenBullsCount) {
        this.photoGroups = photoGroups;
        this.carSummary = carSummary;
        this.searchUrl = searchUrl;
        this.hiddenBullsCount = hiddenBullsCount;
    }
}
