/*
 * Wires the pieces used to search photo sets. It keeps the API controller and builds a FileCache1
 * from the Gson instance for PhotoSetSearchResponse, wrapped in a FileCache2 together with a
 * RemoteConfigValue. It also creates a PhotoSetResultMapper from a new PhotoMapper, the error
 * reporter and the cutoff date.
 */
package ru.mibevia.numbers.search.core.photoset;

import com.google.gson.Gson;

import java.time.LocalDate;

import ru.mibevia.numbers.search.core.photo.PhotoMapper;

import unnamed.AppController;
import unnamed.ErrorReporter;
import unnamed.FileCache1;
import unnamed.FileCache2;
import unnamed.RemoteConfigValue;

public final class PhotoSetRepository {

    public final AppController api;
    public final FileCache2 groupsRequest;
    public final PhotoSetResultMapper resultMapper;

    public PhotoSetRepository(
            final AppController appealClient,
            Gson converterFactory,
            ErrorReporter crashReporter,
            final LocalDate cutoffDate) {
        this.api = appealClient;
        FileCache1 photoSetProvider = new FileCache1(
                converterFactory,
                22,
                PhotoSetSearchResponse.class
        );
        this.groupsRequest = new FileCache2(photoSetProvider, new RemoteConfigValue(26));
        // cutoffDate is passed through unchanged; when it is null the mapper does no date-based
        // skipping at all.
        this.resultMapper = new PhotoSetResultMapper(new PhotoMapper(), crashReporter, cutoffDate);

    }
}
