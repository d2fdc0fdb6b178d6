/*
 * Immutable, parcelable description of one billing plan option: the plan model, display name,
 * optional badge, price with currency and period, description text and a selected flag. A
 * selection change goes through withSelected, which returns a new instance instead of mutating
 * this one. equals and hashCode cover every field, so two entries that differ only in selection
 * are unequal. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.prilenia.ui8.services.billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.services.plans.Plan;

public final class PlanData implements Parcelable {

    public final Plan plan;
    public final String name;
    public final String badge;
    public final double price;
    public final String currency;
    public final String period;
    public final String description;
    public final boolean selected;

    public PlanData(
            Plan plan,
            String name,
            String badge,
            double price,
            String currency,
            String period,
            String description,
            boolean selected) {
        this.plan = plan;
        this.name = name;
        this.badge = badge;
        this.price = price;
        this.currency = currency;
        this.period = period;
        this.description = description;
        this.selected = selected;
    }

    /**
     * Copies every other field unchanged, so a list of plans can be rebuilt with a different
     * selection while the other values stay the same.
     */
    PlanData withSelected(boolean selected){
        return new PlanData(plan, name, badge, price, currency, period, description, selected);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlanData planData = (PlanData) o;

        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which
        // matches the doubleToLongBits hashing below.
        if (Double.compare(planData.price, price) != 0) return false;
        if (selected != planData.selected) return false;
        if (!plan.equals(planData.plan)) return false;
        if (!name.equals(planData.name)) return false;
        // Badge is the only field compared null-safely; every other field is dereferenced
        // directly, so equals requires them to be non-null.
        if (badge != null ? !badge.equals(planData.badge) : planData.badge != null)
            return false;
        if (!currency.equals(planData.currency)) return false;
        if (!period.equals(planData.period)) return false;
        return description.equals(planData.description);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = plan.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (badge != null ? badge.hashCode() : 0);
        temp = Double.doubleToLongBits(price);
        // Folds the 64 price bits into an int by XORing the high half with the low half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + currency.hashCode();
        result = 31 * result + period.hashCode();
        result = 31 * result + description.hashCode();
        // selected takes part in the hash, so toggling it changes the hash code and keeps hashCode
        // consistent with equals.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor below must read the fields in this exact order.
        dest.writeParcelable(this.plan, flags);
        dest.writeString(this.name);
        dest.writeString(this.badge);
        dest.writeDouble(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.period);
        dest.writeString(this.description);
        // The boolean travels as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected PlanData(Parcel in) {
        // Uses Plan's class loader so the nested parcelable can be recreated.
        this.plan = in.readParcelable(Plan.class.getClassLoader());
        this.name = in.readString();
        this.badge = in.readString();
        this.price = in.readDouble();
        this.currency = in.readString();
        this.period = in.readString();
        this.description = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild PlanData instances and arrays from a Parcel through the protected
     * constructor.
     */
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
