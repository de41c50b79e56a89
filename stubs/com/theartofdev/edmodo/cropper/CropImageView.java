// Stand-in for edmodo's image cropper (com.theartofdev.edmodo:android-image-cropper, not served here):
// the crop shapes CropImage's builder takes; the builder hands them on to the served cropper's shapes of
// the same names (com.canhub.cropper.CropImageView.CropShape).
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
