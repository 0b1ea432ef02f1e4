// Stand-in for the android-image-cropper library (not served here), written from the app's calls
// only. Here CropImageView just names the option types and the crop result; it draws nothing.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * When the crop guidelines show. The stand-in has no crop window, so it does not read this.
     */
    public enum Guidelines {
        ON
    }

    /**
     * How the crop is sized to outputRequestWidth x outputRequestHeight. NONE keeps its size;
     * RESIZE_INSIDE scales a larger crop down to fit inside the requested size.
     */
    public enum RequestSizeOptions {
        /**
         * The library also has SAMPLING, RESIZE_FIT and RESIZE_EXACT, which this enum lacks.
         */
        NONE,
        RESIZE_INSIDE
    }

    /**
     * The cropped image's Uri, or the error that stopped the crop.
     */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
