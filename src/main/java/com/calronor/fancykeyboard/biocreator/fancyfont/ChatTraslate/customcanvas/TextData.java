/*
 * Stores one styled text item: position, size, text, paint, two matrices, font path, id, rotation,
 * outline flag, color and alpha. It can be saved through Java serialization or a Parcel, and each
 * writer and its reader must keep the same field order. Readers load the nested MyPaint and
 * MyMatrix through their own code. For later fields whose read throws, they fall back to the
 * constructor's defaults.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

public class TextData extends BaseData implements Serializable, Parcelable
{
	private static final long serialVersionUID = 3789254181897332363L;

	public static final Parcelable.Creator<TextData> CREATOR = new TextData.TextDataCreator();

	public MyMatrix matrix;
	public MyPaint paint;
	public float positionX;
	public float positionY;
	public float textSize;
	public String previewText = "Preview Text";

	public MyMatrix rotationMatrix;

	public String fontPath;
	public float rotation = 0f;
	public boolean outlined = false;
	public int color = 0xffffff;
	public int alpha = 255;
	public String uuid;

  /**
   * The paint text size and the textSize field both start at 60. The paint color (0) and the color
   * field are set separately.
   */
  public TextData() {
    matrix = new MyMatrix();
    paint = new MyPaint();
    paint.setAntiAlias(true);
    paint.setColor(0);
    textSize = 60f;
    paint.setTextSize(60f);
    fontPath = null;
    uuid = randomUuid();
    rotation = 0f;
    outlined = false;
    color = 0xffffff;
    alpha = 255;
  }

  public static String randomUuid() {
    return UUID.randomUUID().toString();
  }


	private void readObject(ObjectInputStream input) throws IOException,
	ClassNotFoundException
	{
		// defaultReadObject restores every non-transient field, and the explicit reads that follow
		// overwrite them with the values writeObject appended.
		input.defaultReadObject();

		this.positionX = input.readFloat();
		this.positionY = input.readFloat();
		this.textSize = input.readFloat();
		this.paint = (MyPaint) input.readObject();
		this.previewText = (String) input.readObject();
		this.matrix = (MyMatrix) input.readObject();

		this.rotationMatrix = (MyMatrix) input.readObject();





		// Each later field is read in its own try block, so a failed read sets that field to the
		// constructor default and the remaining reads are still attempted. For example, a missing
		// uuid gets a new random one.
		try {
			this.fontPath = (String) input.readObject();
		} catch (Exception e) {
			this.fontPath = null;
		}


		try {
			this.uuid = (String) input.readObject();
		} catch (Exception e) {
			this.uuid = TextData.randomUuid();
		}


		try {
			this.rotation = input.readFloat();
		} catch (Exception e) {
			this.rotation = 0f;
		}

		try {
			this.outlined = input.readBoolean();
		} catch (Exception e) {
			this.outlined = false;
		}

		try {
			this.color = input.readInt();
		} catch (Exception e) {
			this.color = 0xffffff;
		}

		try {
			this.alpha = input.readInt();
		} catch (Exception e) {
			this.alpha = 255;
		}



		// MyPaint does not save anti-aliasing, so it is switched on again here. This must stay
		// after paint is replaced by the deserialized object.
		this.paint.setAntiAlias(true);


	}

	private void writeObject(ObjectOutputStream output) throws IOException
	{
		// The write order must match readObject exactly: after the default fields come three
		// floats, the paint, the text, two matrices, font path, uuid, rotation, outline flag,
		// color and alpha.
		output.defaultWriteObject();

		output.writeFloat(this.positionX);
		output.writeFloat(this.positionY);
		output.writeFloat(this.textSize);
		output.writeObject(this.paint);
		output.writeObject(this.previewText);
		output.writeObject(this.matrix);
		output.writeObject(this.rotationMatrix);

		output.writeObject(this.fontPath);

		output.writeObject(this.uuid);
		output.writeFloat(this.rotation);
		output.writeBoolean(this.outlined);
		output.writeInt(this.color);
		output.writeInt(this.alpha);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeFloat(this.positionX);
		out.writeFloat(this.positionY);
		out.writeFloat(this.textSize);
		// writeParcelable records the class name with the data, so the Parcel constructor can
		// rebuild MyPaint and MyMatrix through their CREATORs using their class loaders.
		out.writeParcelable(this.paint, flags);
		out.writeString(this.previewText);
		out.writeParcelable(this.matrix, flags);
		out.writeParcelable(this.rotationMatrix, flags);
		out.writeString(this.fontPath);
		out.writeString(this.uuid);
		out.writeFloat(this.rotation);
		// The flag is stored as one byte, 1 or 0, and the Parcel constructor treats any nonzero
		// byte as true.
		out.writeByte((byte) (this.outlined ? 1 : 0));
		out.writeInt(this.color);
		out.writeInt(this.alpha);
	}

	/**
	 * Implicitly runs BaseData's no-arg constructor. BaseData writes nothing to the parcel, so
	 * reading starts at positionX.
	 */
	public TextData(Parcel in)
	{

		this.positionX = in.readFloat();
		this.positionY = in.readFloat();
		this.textSize = in.readFloat();
		this.paint = (MyPaint) in.readParcelable(MyPaint.class.getClassLoader());
		this.previewText = in.readString();
		this.matrix = (MyMatrix) in.readParcelable(MyMatrix.class.getClassLoader());

		this.rotationMatrix = (MyMatrix) in.readParcelable(MyMatrix.class.getClassLoader());

		try {
			this.fontPath = in.readString();
		} catch (Exception e) {
			this.fontPath = null;
		}

		try {
			this.uuid = in.readString();
		} catch (Exception e) {
			this.uuid = TextData.randomUuid();
		}

		try {
			this.rotation = in.readFloat();
		} catch (Exception e) {
			this.rotation = 0f;
		}

		try {
			this.outlined = in.readByte() != 0;
		} catch (Exception e) {
			this.outlined = false;
		}

		try {
			this.color = in.readInt();
		} catch (Exception e) {
			this.color = 0xffffff;
		}

		try {
			this.alpha = in.readInt();
		} catch (Exception e) {
			this.alpha = 255;
		}




		// MyPaint(Parcel) does not enable anti-aliasing, so without this line the restored paint
		// would draw without it.
		this.paint.setAntiAlias(true);

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static class TextDataCreator implements Parcelable.Creator
	{

		@Override
		public TextData createFromParcel(Parcel in)
		{
			return new TextData(in);
		}

		@Override
		public TextData[] newArray(int size)
		{
			return new TextData[size];
		}

	}

}
