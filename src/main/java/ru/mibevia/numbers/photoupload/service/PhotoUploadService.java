package ru.mibevia.numbers.photoupload.service;

import unnamed.InjectService;
import unnamed.PhotoServiceController;
import unnamed.al2;

/**
 * Service whose work comes from the injected PhotoServiceController.
 */
public final class PhotoUploadService extends InjectService {
	public PhotoUploadService() {
		super(al2.a(PhotoServiceController.class));
	}
}
