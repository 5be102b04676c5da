// Stand-in for the image cropper library's CropImage (not served): the result CropImageActivity returns.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {

        /**
         * Holds only the uri and error, whereas the library's result also carries the original
         * uri, crop points, crop rectangle, rotation and sample size.
         */
        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
