/*
 * Base of the wizard page items: one int id alone decides equality, hash and parcel content, and
 * the subclasses add their display fields.
 */
package com.prilenia.ui8.adddevice.wizard.contract.items;

import android.os.Parcel;
import android.os.Parcelable;

public class BasePageItem implements Parcelable {

    public final int id;

    public BasePageItem(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasePageItem that = (BasePageItem) o;

        // Because equals compares getClass, a CheckBoxItem and a BasePageItem with the same id are
        // unequal. Two CheckBoxItems with the same id but different labels are equal.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
    }

    protected BasePageItem(Parcel in) {
        this.id = in.readInt();
    }

    public static final Creator<BasePageItem> CREATOR = new Creator<BasePageItem>() {
        public BasePageItem createFromParcel(Parcel source) {return new BasePageItem(source);}

        public BasePageItem[] newArray(int size) {return new BasePageItem[size];}
    };
}
