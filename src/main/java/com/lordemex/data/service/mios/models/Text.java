/*
 * Immutable value pairing a language tag with a piece of text. It is read from JSON by Jackson or
 * Moshi under the keys lang_tag and text, or from a plain string map, and passed between Android
 * components as a Parcelable. Equality and hashing cover both fields and treat null as a value.
 */
package com.lordemex.data.service.mios.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Map;

public class Text implements Parcelable, Serializable {

    /**
     * Shared by the Moshi field names, the Jackson constructor parameters and fromJsonMap, so
     * renaming a key here changes all three at once.
     */
    private static final String LANG_TAG_KEY = "lang_tag";
    private static final String TEXT_KEY = "text";

    @Json(name = LANG_TAG_KEY)
    public final String langTag;
    @Json(name = TEXT_KEY)
    public final String text;

    public Text(@JsonProperty(LANG_TAG_KEY) String lang_tag, @JsonProperty(TEXT_KEY) String text) {
        this.langTag = lang_tag;
        this.text = text;
    }

    /**
     * A missing key leaves that field null rather than raising an error, but the map itself must
     * not be null.
     */
    public static Text fromJsonMap(Map<String, String> jsonMap) {

        String langTag = jsonMap.get(LANG_TAG_KEY);
        String text = jsonMap.get(TEXT_KEY);

        return new Text(langTag, text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        Text that = (Text) o;

        return (this.langTag != null ? this.langTag.equals(that.langTag) : that.langTag == null)
                && (this.text != null ? this.text.equals(that.text) : that.text == null);
    }

    @Override
    public int hashCode() {
        int result = this.langTag != null ? this.langTag.hashCode() : 0;
        // Two null fields hash to 0, and a null tag with text "a" gives 31 * 0 + 97 = 97.
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Text{" +
                "lang_tag='" + langTag + '\'' +
                ", text= '" + text + '\'' +
                '}';
    }

    /*
            Parcelable Implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves the language tag null, so the result equals only another tagless Text holding the
     * same string.
     */
    public Text(String vText) {
        text = vText;
        langTag = null;
    }

    /**
     * Reads the tag and then the text, the same order writeToParcel writes them; changing the
     * order on either side would swap the two fields.
     */
    protected Text(Parcel in) {
        langTag = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(langTag);
        dest.writeString(text);
    }

    public static final Parcelable.Creator<Text> CREATOR = new Parcelable.Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };
}
