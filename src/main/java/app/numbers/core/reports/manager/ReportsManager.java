package app.numbers.core.reports.manager;

import unnamed.Photo2;

/**
 * Keeps the photo the viewer shows now, the one a report from the viewer is about.
 */
public final class ReportsManager {
    public Photo2 currentPhoto;

    public final void setCurrentPhoto(Photo2 photo) {
        this.currentPhoto = photo;
    }
}
