/*
 * Makes an android.graphics.Matrix storable through both Java serialization and a Parcel. It saves
 * the matrix's nine values as a float array and loads them back with setValues.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyMatrix extends Matrix implements Serializable, Parcelable
{

	private static final long serialVersionUID = 6346371585195628612L;
	public static final Parcelable.Creator<MyMatrix> CREATOR = new MyMatrix.MyMatrixCreator();

	public MyMatrix()
	{
		super();
	}

	/**
	 * Reads in the same order writeObject writes: default fields first, then the float array.
	 * Matrix is not Serializable, so its part is rebuilt by its no-arg constructor as identity,
	 * and setValues then replaces all nine values.
	 */
	private void readObject(ObjectInputStream input) throws IOException,
	ClassNotFoundException
	{
		input.defaultReadObject();
		float[] matrixValues = (float[]) input.readObject();
		setValues(matrixValues);
	}

	private void writeObject(ObjectOutputStream output) throws IOException
	{
		output.defaultWriteObject();
		float[] matrixValues = new float[9];
		getValues(matrixValues);
		output.writeObject(matrixValues);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		float[] matrixValues = new float[9];
		getValues(matrixValues);
		out.writeFloatArray(matrixValues);
	}

	/**
	 * Fills a nine-element array, matching the nine values writeToParcel writes, and then applies
	 * them.
	 */
	public MyMatrix(Parcel in)
	{
		super();
		float[] matrixValues = new float[9];
		in.readFloatArray(matrixValues);
		setValues(matrixValues);
	}

	public static class MyMatrixCreator implements Parcelable.Creator
	{

		@Override
		public MyMatrix createFromParcel(Parcel in)
		{
			return new MyMatrix(in);
		}

		@Override
		public MyMatrix[] newArray(int size)
		{
			return new MyMatrix[size];
		}

	}
}
