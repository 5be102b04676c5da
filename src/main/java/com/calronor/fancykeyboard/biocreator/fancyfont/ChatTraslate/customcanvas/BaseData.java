/*
 * Empty base data type that is both Serializable and Parcelable. It writes nothing to a Parcel and
 * reads nothing back, so subclasses such as TextData carry all of their own fields.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseData implements Serializable, Parcelable
{

	public static final Parcelable.Creator<BaseData> CREATOR = new BaseData.BaseDataCreator();

	public BaseData()
	{

	}


	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
	}

	public BaseData(Parcel in)
	{
	}

	public static class BaseDataCreator implements Parcelable.Creator
	{

		@Override
		public BaseData createFromParcel(Parcel in)
		{
			return new BaseData(in);
		}

		@Override
		public BaseData[] newArray(int size)
		{
			return new BaseData[size];
		}

	}

}
