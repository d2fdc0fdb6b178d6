/*
 * Defines the contracts for a wizard's parent screen and the parameters it is started with.
 * ParentView joins the base presenter contract with the wizard view and navigator and adds a back
 * callback. ParentPresenter joins the base view contract with the wizard presenter and adds calls
 * to show a step number or step item, bind an action, toggle loading, and move next or previous.
 * WizardParameters carries a name, description and protocol through a Parcel.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.common.base.BaseContracts;
import com.prilenia.ui8.adddevice.wizard.WizardNavigator;
import com.prilenia.ui8.adddevice.wizard.WizardPresenter;
import com.prilenia.ui8.adddevice.wizard.WizardView;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.data.models.devices.DeviceProtocol;

public class WizardParentContract {

    public interface ParentView extends BaseContracts.BasePresenter, WizardView, WizardNavigator {
        void onBack();
    }

    public interface ParentPresenter extends BaseContracts.BaseView, WizardPresenter{
        void showStep(int displayStep);
        void showStepWithTotal(int displayStep, int total);
        void showStepItem(BaseStepItem item);
        void bindAction(rx.functions.Action0 action);
        void setLoading(boolean loading);
        void onNext();
        void onPrevious();
    }

    public static class WizardParameters implements Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them: name, description, then
         * the protocol ordinal.
         */
        protected WizardParameters(Parcel in) {
            name = in.readString();
            description = in.readString();
            int tmpProtocol = in.readInt();
            // The ordinal is looked up in the current enum order, so a parcel written with ordinal
            // 2 yields the third DeviceProtocol constant; an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            protocol = DeviceProtocol.values()[tmpProtocol];
        }

        public static final Creator<WizardParameters> CREATOR = new Creator<WizardParameters>() {
            @Override
            public WizardParameters createFromParcel(Parcel in) {
                return new WizardParameters(in);
            }

            @Override
            public WizardParameters[] newArray(int size) {
                return new WizardParameters[size];
            }
        };

        public final String name;
        public final String description;
        public final DeviceProtocol protocol;

        public WizardParameters(String name, String description, DeviceProtocol protocol) {
            this.name = name;
            this.description = description;
            this.protocol = protocol;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(description);
            // A null protocol throws NullPointerException here.
            dest.writeInt(protocol.ordinal());
        }
    }
}
