/*
 * Holds one sticker's placement (positionX, positionY), two matrices, a type code and its text,
 * and carries them by two routes: Android's Parcel and Java serialization. writeToParcel pairs
 * with the Parcel constructor, and writeObject pairs with readObject. Each pair moves the same six
 * fields in one fixed order: positionX, positionY, matrix, savedMatrix, stickerType, text. A
 * reader must mirror its writer exactly, so a field added or moved in one method has to change in
 * the same place in its partner. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.BaseData;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.MyMatrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StickerData extends BaseData implements Serializable,
        Parcelable {
    /**
     * Keep this value fixed: a different UID makes readObject reject streams written with the old
     * one.
     */
    private static final long serialVersionUID = 3789254141896332763L;
    /**
     * Android looks up this static field by the name CREATOR when it unmarshals a StickerData from
     * a Parcel.
     */
    public static final Creator<StickerData> CREATOR = new StickerDataCreator();
    public float positionX;
    public float positionY;
    public MyMatrix matrix;
    public MyMatrix savedMatrix;
    public int stickerType;
    public String text;

    public StickerData(final Parcel parcel) {
        positionX = parcel.readFloat();
        positionY = parcel.readFloat();
        // Both matrices are read with MyMatrix's class loader so the Parcel can instantiate that
        // class; a null written by writeParcelable reads back as null.
        matrix = parcel.readParcelable(MyMatrix.class.getClassLoader());
        savedMatrix = parcel.readParcelable(MyMatrix.class.getClassLoader());
        stickerType = parcel.readInt();
        text = parcel.readString();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // defaultReadObject must come first, matching defaultWriteObject in writeObject, or the
        // explicit reads that follow would start at the wrong place in the stream.
        inputStream.defaultReadObject();
        positionX = inputStream.readFloat();
        positionY = inputStream.readFloat();
        matrix = (MyMatrix) inputStream.readObject();
        savedMatrix = (MyMatrix) inputStream.readObject();
        stickerType = inputStream.readInt();
        text = (String) inputStream.readObject();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();

        outputStream.writeFloat(positionX);
        outputStream.writeFloat(positionY);
        outputStream.writeObject(matrix);
        outputStream.writeObject(savedMatrix);
        outputStream.writeInt(stickerType);
        outputStream.writeObject(text);
    }


    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeFloat(positionX);
        parcel.writeFloat(positionY);
        parcel.writeParcelable(matrix, flags);
        parcel.writeParcelable(savedMatrix, flags);
        parcel.writeInt(stickerType);
        parcel.writeString(text);
    }


    public static class StickerDataCreator implements Creator<StickerData> {

        @Override
        public StickerData createFromParcel(final Parcel source) {
            return new StickerData(source);
        }// createFromParcel

        @Override
        public StickerData[] newArray(final int size) {
            return new StickerData[size];
        }// newArray

    }// [class] StickerDataCreator
}// [class] StickerData
