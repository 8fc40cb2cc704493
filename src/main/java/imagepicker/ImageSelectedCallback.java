package imagepicker;

/** Told once photos picked for upload have been handed to the upload service. */
public interface ImageSelectedCallback {
    void onImageSelected();
}
