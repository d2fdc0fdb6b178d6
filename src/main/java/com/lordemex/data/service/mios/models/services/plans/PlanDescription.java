/*
 * Carries the Android description text and an extra billing title for a plan, taken from the
 * "mobile_android" and "billing_plan_extra_title" JSON keys. Both are plain strings, so parcelling
 * writes and reads exactly two strings in the same order. CREATOR calls the protected Parcel
 * constructor to rebuild an instance.
 */
package com.lordemex.data.service.mios.models.services.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlanDescription implements Parcelable {
    public final String descriptionForAndroid;
    public final String billingPlanExtraTitle;

    /**
     * The parameter names differ from the field names, but only the annotation keys matter to
     * Jackson. The first parameter lands in descriptionForAndroid and the second in
     * billingPlanExtraTitle.
     */
    public PlanDescription(@JsonProperty("mobile_android") String description,
                           @JsonProperty("billing_plan_extra_title") String extraTitle) {
        this.descriptionForAndroid = description;
        this.billingPlanExtraTitle = extraTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlanDescription that = (PlanDescription) o;

        if (descriptionForAndroid != null ? !descriptionForAndroid.equals(that.descriptionForAndroid) : that.descriptionForAndroid != null) {
            return false;
        }
        return billingPlanExtraTitle != null ? billingPlanExtraTitle.equals(that.billingPlanExtraTitle) : that.billingPlanExtraTitle == null;

    }

    @Override
    public int hashCode() {
        int result = descriptionForAndroid != null ? descriptionForAndroid.hashCode() : 0;
        result = 31 * result + (billingPlanExtraTitle != null ? billingPlanExtraTitle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only billingPlanExtraTitle is printed, so instances that differ only in
        // descriptionForAndroid produce identical text.
        return "PlanDescription{" +
                "billingPlanExtraTitle='" + billingPlanExtraTitle + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so either field may be
        // absent and still round-trip.
        dest.writeString(this.descriptionForAndroid);
        dest.writeString(this.billingPlanExtraTitle);
    }

    protected PlanDescription(Parcel in) {
        this.descriptionForAndroid = in.readString();
        this.billingPlanExtraTitle = in.readString();
    }

    /**
     * Android requires this field under this exact name to unparcel instances and to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<PlanDescription> CREATOR = new Parcelable.Creator<PlanDescription>() {
        @Override
        public PlanDescription createFromParcel(Parcel source) {
            return new PlanDescription(source);
        }

        @Override
        public PlanDescription[] newArray(int size) {
            return new PlanDescription[size];
        }
    };
}
