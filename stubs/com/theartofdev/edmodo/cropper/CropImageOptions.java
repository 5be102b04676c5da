// Stand-in for the image cropper library's CropImageOptions (not served): the settings CropImageActivity gets.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public CropImageView.Guidelines guidelines;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;

    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be greater than 0");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the aspect ratio and fix flag are parcelled, so guidelines comes back null, while
        // the library's options parcel every setting.
        dest.writeIntArray(new int[]{aspectRatioX, aspectRatioY, fixAspectRatio ? 1 : 0});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            int[] values = in.createIntArray();
            CropImageOptions options = new CropImageOptions();
            options.aspectRatioX = values[0];
            options.aspectRatioY = values[1];
            options.fixAspectRatio = values[2] != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
