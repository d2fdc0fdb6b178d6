/*
 * Wraps a plan's billing cycle period and its nested PlanDescription, read from the "CyclePeriod"
 * and "Description" JSON keys and also parcelable for Android. writeToParcel and the protected
 * Parcel constructor must handle the two fields in the same order, and the description travels as
 * a nested Parcelable that rebuilds itself through its own CREATOR.
 */
package com.lordemex.data.service.mios.models.services.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlanData implements Parcelable {
    public final String cyclePeriod;
    public final PlanDescription description;

    /**
     * Keys other than these two are ignored because of the class annotation.
     */
    public PlanData(@JsonProperty("CyclePeriod") String cyclePeriod, @JsonProperty("Description") PlanDescription description) {
        this.cyclePeriod = cyclePeriod;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlanData planData = (PlanData) o;

        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not.
        if (cyclePeriod != null ? !cyclePeriod.equals(planData.cyclePeriod) : planData.cyclePeriod != null) {
            return false;
        }
        return description != null ? description.equals(planData.description) : planData.description == null;

    }

    @Override
    public int hashCode() {
        int result = cyclePeriod != null ? cyclePeriod.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlanData{" +
                "cyclePeriod='" + cyclePeriod + '\'' +
                ", description=" + description +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cyclePeriod);
        // The description goes through writeParcelable, so it may be null and keeps its class name
        // for reading back.
        dest.writeParcelable(this.description, flags);
    }

    protected PlanData(Parcel in) {
        this.cyclePeriod = in.readString();
        // Fields are read back in the order they were written, string first, then the nested
        // object using PlanDescription's class loader.
        this.description = in.readParcelable(PlanDescription.class.getClassLoader());
    }

    public static final Parcelable.Creator<PlanData> CREATOR = new Parcelable.Creator<PlanData>() {
        @Override
        public PlanData createFromParcel(Parcel source) {
            return new PlanData(source);
        }

        @Override
        public PlanData[] newArray(int size) {
            return new PlanData[size];
        }
    };
}
