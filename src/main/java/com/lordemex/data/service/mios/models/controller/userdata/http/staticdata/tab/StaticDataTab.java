/*
 * Models one tab of a device's static data, built by Jackson from "TabType", "Control" and
 * "Conditions": a tab type, its list of DeviceControl items, and a list of
 * SamsungApplianceCondition entries. It travels in a Parcel as the type string and then the two
 * typed lists, each restored by its element class's CREATOR in write order. equals and hashCode
 * look only at tabType and control, so two tabs that differ only in their conditions compare
 * equal.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.samsung.SamsungApplianceCondition;

import java.util.List;

/**
 * One of the "Tabs" of a device's static data: its type, the controls it holds and, for Samsung
 * appliances, the conditions that switch controls off.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticDataTab implements Parcelable {

    public final String tabType;
    public final List<DeviceControl> control;
    public final List<SamsungApplianceCondition> samsungApplianceConditions;

    public StaticDataTab(@JsonProperty("TabType") String tabType,
                         @JsonProperty("Control") List<DeviceControl> control,
                         @JsonProperty("Conditions") List<SamsungApplianceCondition> samsungApplianceConditions) {
        this.tabType = tabType;
        this.control = control;
        this.samsungApplianceConditions = samsungApplianceConditions;
    }

    protected StaticDataTab(Parcel in) {
        this.tabType = in.readString();
        // Lists must be read in write order: controls first, then conditions.
        this.control = in.createTypedArrayList(DeviceControl.CREATOR);
        this.samsungApplianceConditions = in.createTypedArrayList(SamsungApplianceCondition.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabType);
        dest.writeTypedList(control);
        dest.writeTypedList(samsungApplianceConditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StaticDataTab> CREATOR = new Creator<StaticDataTab>() {
        @Override
        public StaticDataTab createFromParcel(Parcel in) {
            return new StaticDataTab(in);
        }

        @Override
        public StaticDataTab[] newArray(int size) {
            return new StaticDataTab[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaticDataTab)) return false;
        StaticDataTab that = (StaticDataTab) o;
        // samsungApplianceConditions is left out of the comparison, as it is in hashCode.
        return (tabType != null ? tabType.equals(that.tabType) : that.tabType == null)
                && (control != null ? control.equals(that.control) : that.control == null);
    }

    @Override
    public int hashCode() {
        int result = tabType != null ? tabType.hashCode() : 0;
        // Example: a null type and a null control list hash to 0.
        return 31 * result + (control != null ? control.hashCode() : 0);
    }

    /**
     * Builds tabs from a type and a control list only, with no way to set conditions.
     */
    public static class Builder {
        private String tabType;
        private List<DeviceControl> control;

        public Builder setTabType(String tabType) {
            this.tabType = tabType;
            return this;
        }

        public Builder setControl(List<DeviceControl> control) {
            this.control = control;
            return this;
        }

        public StaticDataTab build() {
            // Conditions are always null for a built tab. Since equals ignores them, it still
            // equals any tab with the same type and controls.
            return new StaticDataTab(tabType, control, null);
        }
    }
}
