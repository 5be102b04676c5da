/*
 * Holds one language entry (numeric id, several name and code strings, a Locale and a selection
 * flag) and passes it between components as a Parcelable. The Parcel writer and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class LanguageModel implements Parcelable {

    public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
        @Override
        public LanguageModel createFromParcel(Parcel in) {
            return new LanguageModel(in);
        }

        @Override
        public LanguageModel[] newArray(int size) {
            return new LanguageModel[size];
        }
    };
    public int id;
    public String name;
    public String code;
    public String speechCode;
    public String displayName;
    public Locale locale;
    public boolean selected = false;

    public LanguageModel() {

    }

    public LanguageModel(int id, String name, String code, String speechCode, String displayName, boolean selected) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.speechCode = speechCode;
        this.displayName = displayName;
        this.selected = selected;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. selected is not in the parcel,
     * so a rebuilt object has selected false.
     */
    protected LanguageModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        speechCode = in.readString();
        displayName = in.readString();
        locale = (Locale) in.readSerializable();
    }

    /**
     * Copies field by field. The locale is shared by reference, and selected is not copied, so the
     * copy starts unselected.
     */
    public LanguageModel(LanguageModel languageModel) {
        id = languageModel.id;
        name = languageModel.name;
        code = languageModel.code;
        speechCode = languageModel.speechCode;
        displayName = languageModel.displayName;
        locale = languageModel.locale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(speechCode);
        dest.writeString(displayName);
        // The Locale goes in as a Serializable, which matches the readSerializable cast in the
        // Parcel constructor.
        dest.writeSerializable(locale);
    }
}
