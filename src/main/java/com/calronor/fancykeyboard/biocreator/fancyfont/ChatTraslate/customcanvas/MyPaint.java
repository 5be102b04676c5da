/*
 * Makes a Paint storable through Java serialization and a Parcel by saving its color, text size,
 * text alignment and alpha, then applying them to a new Paint when read back. The public fields
 * hold copies of those values, refreshed just before each write. Other Paint settings, such as
 * typeface or anti-aliasing, are not saved.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyPaint extends Paint implements Serializable, Parcelable
{

	private static final long serialVersionUID = -2455397208601380474L;

	public static final Parcelable.Creator<MyPaint> CREATOR = new MyPaint.MyPaintCreator();
	public int color;
	public float textSize;
	public int textAlign;
	public int alpha;

	public MyPaint()
	{
		super();
		setAntiAlias(true);
	}

	/**
	 * Maps alignment to a code: LEFT is 0, CENTER is 1, RIGHT is 2, and anything else stays 0. The
	 * readers map the codes back, and an unknown code becomes LEFT.
	 */
	public static int getAlignmentCode(Paint paint)
	{
		int align = 0; // left
		if (paint.getTextAlign() == Paint.Align.RIGHT) {
			align = 2;
		} else if (paint.getTextAlign() == Paint.Align.CENTER) {
			align = 1;
		} else if (paint.getTextAlign() == Paint.Align.LEFT) {
			align = 0;
		}
		return align;
	}


	/**
	 * Mirrors writeObject and applies the values as the Parcel constructor does.
	 */
	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
	{
		input.defaultReadObject();
		color = input.readInt();
		textSize = input.readFloat();
		textAlign = input.readInt();
		alpha = input.readInt();
		setTextSize(textSize);
		// setColor also sets alpha from the color, so setAlpha must come after it to restore the
		// saved alpha. For example, color 0x80FF0000 with saved alpha 255 ends fully opaque.
		setColor(color);
		setTextAlign(textAlign == 1 ? Paint.Align.CENTER : textAlign == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
		setAlpha(alpha);
	}

	private void writeObject(ObjectOutputStream output) throws IOException
	{
		output.defaultWriteObject();
		color = super.getColor();
		textSize = super.getTextSize();
		textAlign = getAlignmentCode(this);
		output.writeInt(color);
		output.writeFloat(textSize);
		output.writeInt(textAlign);
		// Alpha is taken straight from the Paint; this method leaves the alpha field unchanged.
		output.writeInt(super.getAlpha());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		color = super.getColor();
		textSize = super.getTextSize();
		textAlign = getAlignmentCode(this);
		alpha = super.getAlpha();
		out.writeInt(color);
		out.writeFloat(textSize);
		out.writeInt(textAlign);
		out.writeInt(alpha);
	}

	/**
	 * Reads in writeToParcel order. Alignment is first set to LEFT, so any code other than 1 or 2
	 * falls back to LEFT.
	 */
	public MyPaint(Parcel in)
	{
		super();
		color = in.readInt();
		textSize = in.readFloat();
		textAlign = in.readInt();
		alpha = in.readInt();

		setTextSize(textSize);
		setColor(color);
		setTextAlign(Paint.Align.LEFT);
		if (textAlign == 1) {
			setTextAlign(Paint.Align.CENTER);
		} else if (textAlign == 2) {
			setTextAlign(Paint.Align.RIGHT);
		}
		setAlpha(alpha);
	}

	public static class MyPaintCreator implements Parcelable.Creator
	{

		@Override
		public MyPaint createFromParcel(Parcel in)
		{
			return new MyPaint(in);
		}

		@Override
		public MyPaint[] newArray(int size)
		{
			return new MyPaint[size];
		}

	}

}
