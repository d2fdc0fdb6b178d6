/*
 * Describes a purchasable plan: a bundle name, a Stripe plan id, an amount and a currency, plus
 * nested PlanData, filled by Jackson from snake_case keys. The same fields can be flattened into
 * an Android Parcel and rebuilt from it. writeToParcel writes them in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that order. PlanData
 * in turn parcels its own PlanDescription, and equals, hashCode and toString cover every field
 * including the nested one.
 */
package com.lordemex.data.service.mios.models.services.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys the constructor does not name are skipped instead of making deserialisation fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Plan implements Parcelable {

    public final String mspBundleName;
    public final String mspStripePlanId;
    public final double mspStripeAmount;
    public final String mspStripeCurrency;
    public final PlanData legacyData;

    public Plan(
            @JsonProperty("msp_bundle_name") String mspBundleName,
            @JsonProperty("msp_stripe_plan_id") String mspStripePlanId,
            @JsonProperty("msp_stripe_amount") double mspStripeAmount,
            @JsonProperty("msp_stripe_currency") String mspStripeCurrency,
            @JsonProperty("legacy_data") PlanData legacyData
    ) {
        this.mspBundleName = mspBundleName;
        this.mspStripePlanId = mspStripePlanId;
        this.mspStripeAmount = mspStripeAmount;
        this.mspStripeCurrency = mspStripeCurrency;
        this.legacyData = legacyData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Plan plan = (Plan) o;

        // Unlike ==, Double.compare counts NaN as equal to itself and 0.0 as unequal to -0.0,
        // which agrees with the bit-based hash below.
        if (Double.compare(plan.mspStripeAmount, mspStripeAmount) != 0) {
            return false;
        }
        if (mspBundleName != null ? !mspBundleName.equals(plan.mspBundleName) : plan.mspBundleName != null) {
            return false;
        }
        if (mspStripePlanId != null ? !mspStripePlanId.equals(plan.mspStripePlanId) : plan.mspStripePlanId != null) {
            return false;
        }
        if (mspStripeCurrency != null ? !mspStripeCurrency.equals(plan.mspStripeCurrency) : plan.mspStripeCurrency != null) {
            return false;
        }
        return legacyData != null ? legacyData.equals(plan.legacyData) : plan.legacyData == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = mspBundleName != null ? mspBundleName.hashCode() : 0;
        result = 31 * result + (mspStripePlanId != null ? mspStripePlanId.hashCode() : 0);
        // The double is hashed through its 64 raw bits, folded into 32 by XORing the high half
        // onto the low half. For example, 0.0 has all bits zero and adds 0, while -0.0 has only
        // the top bit set and adds Integer.MIN_VALUE after the cast.
        temp = Double.doubleToLongBits(mspStripeAmount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mspStripeCurrency != null ? mspStripeCurrency.hashCode() : 0);
        result = 31 * result + (legacyData != null ? legacyData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Plan{" +
                "mspBundleName='" + mspBundleName + '\'' +
                ", mspStripePlanId='" + mspStripePlanId + '\'' +
                ", mspStripeAmount=" + mspStripeAmount +
                ", mspStripeCurrency='" + mspStripeCurrency + '\'' +
                ", legacyData=" + legacyData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must equal the read order in the Parcel constructor. Reordering one
        // side without the other would load values into the wrong fields.
        dest.writeString(this.mspBundleName);
        dest.writeString(this.mspStripePlanId);
        dest.writeDouble(this.mspStripeAmount);
        dest.writeString(this.mspStripeCurrency);
        // writeParcelable records the class name before the data and accepts null, so a plan
        // without legacy data survives the round trip.
        dest.writeParcelable(this.legacyData, flags);
    }

    protected Plan(Parcel in) {
        this.mspBundleName = in.readString();
        this.mspStripePlanId = in.readString();
        this.mspStripeAmount = in.readDouble();
        this.mspStripeCurrency = in.readString();
        // PlanData's class loader is passed so the nested object's class can be resolved while
        // reading.
        this.legacyData = in.readParcelable(PlanData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Plan objects from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
