/*
 * Pairs a piece of text with the language it is in, and can travel through a Parcel together with
 * its nested LanguageModel.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models;

import android.os.Parcel;
import android.os.Parcelable;

public class chat_Record implements Parcelable {

    public static final Creator<chat_Record> CREATOR = new Creator<chat_Record>() {
        @Override
        public chat_Record createFromParcel(Parcel in) {
            return new chat_Record(in);
        }

        @Override
        public chat_Record[] newArray(int size) {
            return new chat_Record[size];
        }
    };
    public String text;
    public LanguageModel language;

    public chat_Record(String text, LanguageModel language) {
        this.text = text;
        // Stores a copy, so later changes to the caller's LanguageModel fields do not reach this
        // record. A null language throws NullPointerException inside the copy constructor.
        this.language = new LanguageModel(language);
    }

    public chat_Record(Parcel in) {
        text = in.readString();
        language = in.readParcelable(LanguageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // The order must match the Parcel constructor: text first, then the language with its
        // class name.
        dest.writeParcelable(language, flags);
    }
}
