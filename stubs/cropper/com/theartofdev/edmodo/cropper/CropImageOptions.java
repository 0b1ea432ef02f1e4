// Stand-in for the android-image-cropper library (not served here), written from the app's calls
// only: the option fields the app sets and validate().
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /**
     * The library's default is ON_TOUCH, and its Guidelines also has OFF; here the default is ON,
     * the only value.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;

    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;

    /**
     * 0 leaves that side unlimited.
     */
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() != 0;
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Throws IllegalArgumentException for a ratio side of 0 or less or a negative output size.
     */
    public void validate() {
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("aspectRatioX must be greater than 0");
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("aspectRatioY must be greater than 0");
        }
        if (outputRequestWidth < 0) {
            throw new IllegalArgumentException("outputRequestWidth must not be negative");
        }
        if (outputRequestHeight < 0) {
            throw new IllegalArgumentException("outputRequestHeight must not be negative");
        }
    }
}
