/*
 * Holds one wizard step for display. It keeps the identifying values copied from a Step at
 * construction and the step's page items. It also carries mutable view state: selection, texts,
 * row limits, detected device id and serial number. Equality and hashing use only stepId,
 * stepTemplate, pageItems, step, pkDevice, isPairingStep and detectedDeviceId, so two items that
 * differ just in title, selection or serial number are equal. The class is Parcelable, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.prilenia.ui8.adddevice.wizard.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.ui8.adddevice.wizard.contract.items.BasePageItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Step;

import java.util.List;

public class BaseStepItem implements Parcelable {

    public final int stepId;
    public final int stepTemplate;
    public final List<BasePageItem> pageItems;
    public final Step step;
    public final String pkDevice;
    public final boolean isPairingStep;

    public boolean isEnabled;
    public boolean isSelected;
    public String description;
    public String title;
    public int maxRows;
    public int minRows;
    public String detectedDeviceId;

    public String serialNumber;

    /**
     * step must be non-null, because stepId and stepTemplate are read from it here. equals and
     * hashCode also call methods on step and pkDevice without a null check.
     */
    public BaseStepItem(String pkDevice, Step step, List<BasePageItem> pageItems, boolean isPairingStep) {
        this.pkDevice = pkDevice;
        this.stepId = step.id;
        this.stepTemplate = step.template;
        this.pageItems = pageItems;
        this.step = step;
        this.isPairingStep = isPairingStep;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseStepItem that = (BaseStepItem) o;

        if (stepId != that.stepId) return false;
        if (stepTemplate != that.stepTemplate) return false;
        if (isPairingStep != that.isPairingStep) return false;
        if (pageItems != null ? !pageItems.equals(that.pageItems) : that.pageItems != null) return false;
        if (!step.equals(that.step)) return false;
        if (!pkDevice.equals(that.pkDevice)) return false;
        return detectedDeviceId != null ? detectedDeviceId.equals(that.detectedDeviceId) : that.detectedDeviceId == null;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash over the same fields equals compares. For example,
        // stepId 2 and stepTemplate 5 give 2*31+5 = 67 before the remaining fields are folded in.
        int result = stepId;
        result = 31 * result + stepTemplate;
        result = 31 * result + (pageItems != null ? pageItems.hashCode() : 0);
        result = 31 * result + step.hashCode();
        result = 31 * result + pkDevice.hashCode();
        result = 31 * result + (isPairingStep ? 1 : 0);
        result = 31 * result + (detectedDeviceId != null ? detectedDeviceId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseStepItem{" +
                "id=" + stepId +
                ", template=" + stepTemplate +
                ", pageItems=" + pageItems +
                ", step=" + step +
                ", pkDevice='" + pkDevice + '\'' +
                ", isPairingStep=" + isPairingStep +
                ", detectedDeviceId='" + detectedDeviceId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. isEnabled,
        // isSelected, description, title, maxRows and minRows are not written, so they come back
        // as false, null or 0.
        dest.writeInt(this.stepId);
        dest.writeInt(this.stepTemplate);
        dest.writeTypedList(this.pageItems);
        dest.writeParcelable(this.step, flags);
        dest.writeString(this.pkDevice);
        dest.writeByte(this.isPairingStep ? (byte) 1 : (byte) 0);
        dest.writeString(this.detectedDeviceId);
        dest.writeString(this.serialNumber);
    }

    protected BaseStepItem(Parcel in) {
        this.stepId = in.readInt();
        this.stepTemplate = in.readInt();
        // Items are read back through BasePageItem.CREATOR, so each comes back as a plain
        // BasePageItem holding only its id, whatever subclass was written.
        this.pageItems = in.createTypedArrayList(BasePageItem.CREATOR);
        this.step = in.readParcelable(Step.class.getClassLoader());
        this.pkDevice = in.readString();
        this.isPairingStep = in.readByte() != 0;
        this.detectedDeviceId = in.readString();
        this.serialNumber = in.readString();
    }

    public static final Parcelable.Creator<BaseStepItem> CREATOR = new Parcelable.Creator<BaseStepItem>() {
        public BaseStepItem createFromParcel(Parcel source) {
            return new BaseStepItem(source);
        }

        public BaseStepItem[] newArray(int size) {
            return new BaseStepItem[size];
        }
    };
}
