/*
 * Binds a block of text content for a wizard step from JSON and carries it as a Parcelable.
 * Jackson uses the annotated constructor, and the protected Parcel constructor reverses
 * writeToParcel field by field. Its text is a list of Text objects, each parcelled through
 * Text.CREATOR.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KitTextContent implements Parcelable {
    public final int staticGroup;
    public final String groupType;
    public final String target;
    /**
     * Lets group_text arrive in JSON as a single object as well as an array; a lone object becomes
     * a one-element list, so callers see a List either way.
     */
    @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
    public final List<Text> group_text;

    public KitTextContent(
            @JsonProperty("static_group") int staticGroup,
            @JsonProperty("group_type") String groupType,
            @JsonProperty("target") String target,
            @JsonProperty("group_text") List<Text> group_text
    ) {
        this.staticGroup = staticGroup;
        this.groupType = groupType;
        this.target = target;
        this.group_text = group_text;
    }

    /**
     * All four fields take part, with two nulls counting as equal; hashCode below mixes the same
     * four fields, so equal objects hash alike.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KitTextContent that = (KitTextContent) o;

        if (staticGroup != that.staticGroup) return false;
        if (groupType != null ? !groupType.equals(that.groupType) : that.groupType != null)
            return false;
        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return group_text != null ? group_text.equals(that.group_text) : that.group_text == null;

    }

    /**
     * With staticGroup 2 and every reference null this gives ((2*31+0)*31+0)*31+0 = 59582.
     */
    @Override
    public int hashCode() {
        int result = staticGroup;
        result = 31 * result + (groupType != null ? groupType.hashCode() : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (group_text != null ? group_text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KitTextContent{" +
                "staticGroup=" + staticGroup +
                ", groupType='" + groupType + '\'' +
                ", target='" + target + '\'' +
                ", group_text=" + group_text +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // group_text goes through writeTypedList, which writes each Text with its own
        // writeToParcel; the reader must pass Text.CREATOR to rebuild them.
        dest.writeInt(this.staticGroup);
        dest.writeString(this.groupType);
        dest.writeString(this.target);
        dest.writeTypedList(this.group_text);
    }

    /**
     * Field order must match writeToParcel exactly: int, string, string, typed list.
     */
    protected KitTextContent(Parcel in) {
        this.staticGroup = in.readInt();
        this.groupType = in.readString();
        this.target = in.readString();
        this.group_text = in.createTypedArrayList(Text.CREATOR);
    }

    public static final Parcelable.Creator<KitTextContent> CREATOR = new Parcelable.Creator<KitTextContent>() {
        @Override
        public KitTextContent createFromParcel(Parcel source) {
            return new KitTextContent(source);
        }

        @Override
        public KitTextContent[] newArray(int size) {
            return new KitTextContent[size];
        }
    };
}
