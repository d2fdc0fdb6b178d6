/*
 * Binds an image entry of a wizard step from JSON and carries it as a Parcelable. The annotated
 * constructor serves Jackson, and the protected one rebuilds the object from a Parcel, reading the
 * three fields in the order writeToParcel wrote them.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KitImage implements Parcelable {
    public final int staticGroup;
    public final String groupImage;
    public final String type;

    public KitImage(
            @JsonProperty("static_group") int staticGroup,
            @JsonProperty("group_image") String groupImage,
            @JsonProperty("type") String type
    ) {
        this.staticGroup = staticGroup;
        this.groupImage = groupImage;
        this.type = type;
    }

    /**
     * Only staticGroup and groupImage take part, so two images that differ only in type are equal;
     * hashCode below uses the same two fields, which keeps the equals and hashCode contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KitImage kitImage = (KitImage) o;

        if (staticGroup != kitImage.staticGroup) return false;
        return groupImage != null ? groupImage.equals(kitImage.groupImage) : kitImage.groupImage == null;

    }

    @Override
    public int hashCode() {
        int result = staticGroup;
        result = 31 * result + (groupImage != null ? groupImage.hashCode() : 0);
        return result;
    }

    /**
     * type is not printed here either.
     */
    @Override
    public String toString() {
        return "KitImage{" +
                "staticGroup=" + staticGroup +
                ", groupImage='" + groupImage + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is parcelled even though equals, hashCode and toString leave it out, so it survives
        // a round trip.
        dest.writeInt(this.staticGroup);
        dest.writeString(this.groupImage);
        dest.writeString(this.type);
    }

    /**
     * Reads an int, then two strings, in the order written above; changing one side alone shifts
     * every later field.
     */
    protected KitImage(Parcel in) {
        this.staticGroup = in.readInt();
        this.groupImage = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<KitImage> CREATOR = new Parcelable.Creator<KitImage>() {
        @Override
        public KitImage createFromParcel(Parcel source) {
            return new KitImage(source);
        }

        @Override
        public KitImage[] newArray(int size) {
            return new KitImage[size];
        }
    };
}
