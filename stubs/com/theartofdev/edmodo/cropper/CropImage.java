// Stand-in for edmodo's image cropper (com.theartofdev.edmodo:android-image-cropper, not served here):
// CropImage.activity(uri) with its builder, getActivityResult and the request and error codes, as the older
// profile page calls them. It hands on to the served cropper (com.canhub.cropper): the builder fills
// canhub's CropImageOptions and starts canhub's crop screen with the intent of its CropImageContract; the
// result is canhub's, read from the extra that screen returns it under.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

public final class CropImage {
    /** The request code the crop screen is started with. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /** The result code of a crop that failed. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE =
            com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop's result in the data the crop screen returned, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        com.canhub.cropper.CropImageView.CropResult result = data == null ? null
                : data.getParcelableExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT);
        return result == null ? null : new ActivityResult(result);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.cropShape = com.canhub.cropper.CropImageView.CropShape.valueOf(cropShape.name());
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** Sets the crop window's aspect ratio and keeps it fixed. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        /** Starts the crop screen; its result reaches the fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            Intent intent = new CropImageContract().createIntent(context, new CropImageContractOptions(source, options));
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final com.canhub.cropper.CropImageView.CropResult result;

        ActivityResult(com.canhub.cropper.CropImageView.CropResult result) {
            this.result = result;
        }

        /** The cropped image. */
        public Uri getUri() {
            return result.getUriContent();
        }

        public Exception getError() {
            return result.getError();
        }
    }
}
