package ru.mibevia.numbers.photoupload.service;

import unnamed.InjectService;
import unnamed.PhotoUploadComponent2;
import unnamed.al2;

/**
 * Service whose work comes from the injected PhotoUploadComponent2.
 */
public final class PhotoUploadService extends InjectService {
	public PhotoUploadService() {
		super(al2.a(PhotoUploadComponent2.class));
	}
}
