/*
 * Models a rule made of a trigger of operand states, an action string and a target string. Jackson
 * builds it from JSON, and it travels between Android components as parcels. Each level is built
 * by Jackson through its annotated constructor, and unknown fields are ignored. A condition nests
 * one Trigger, a trigger holds a list of Operand, and each operand holds one OperandValue. Every
 * parcel constructor reads its fields in exactly the order the matching writeToParcel writes them.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.samsung;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A condition of a Samsung appliance tab: when the trigger's device states hold, the action
 * (for example "disable") applies to the control whose code is the target.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SamsungApplianceCondition implements Parcelable {

    /**
     * Null when the JSON has no trigger. writeParcelable and readParcelable carry a null through
     * the parcel as null.
     */
    public final Trigger trigger;
    public final String action;
    public final String target;

    public SamsungApplianceCondition(@JsonProperty("trigger") Trigger trigger,
                                     @JsonProperty("action") String action,
                                     @JsonProperty("target") String target) {
        this.trigger = trigger;
        this.action = action;
        this.target = target;
    }

    /**
     * Reads trigger, action, target, the order writeToParcel uses. Trigger's class loader resolves
     * the class name that writeParcelable records.
     */
    protected SamsungApplianceCondition(Parcel in) {
        this.trigger = in.readParcelable(Trigger.class.getClassLoader());
        this.action = in.readString();
        this.target = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trigger, flags);
        dest.writeString(action);
        dest.writeString(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild conditions, and arrays of them, from a
     * parcel.
     */
    public static final Creator<SamsungApplianceCondition> CREATOR = new Creator<SamsungApplianceCondition>() {
        @Override
        public SamsungApplianceCondition createFromParcel(Parcel in) {
            return new SamsungApplianceCondition(in);
        }

        @Override
        public SamsungApplianceCondition[] newArray(int size) {
            return new SamsungApplianceCondition[size];
        }
    };

    /** The device states a condition depends on. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Trigger implements Parcelable {
        /**
         * Null when the JSON has no operands. writeTypedList then writes -1, and
         * createTypedArrayList turns that back into null.
         */
        public final List<Operand> operands;

        public Trigger(@JsonProperty("operands") List<Operand> operands) {
            this.operands = operands;
        }

        protected Trigger(Parcel in) {
            // Rebuilds each element with Operand.CREATOR. This pairs with writeTypedList, which
            // writes the count and then each operand without a class name.
            this.operands = in.createTypedArrayList(Operand.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(operands);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Trigger> CREATOR = new Creator<Trigger>() {
            @Override
            public Trigger createFromParcel(Parcel in) {
                return new Trigger(in);
            }

            @Override
            public Trigger[] newArray(int size) {
                return new Trigger[size];
            }
        };
    }

    /** One device state variable and the value it is compared with. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Operand implements Parcelable {
        /**
         * The service and variable together name the device state this operand checks.
         */
        public final String service;
        public final String variable;
        public final OperandValue value;

        public Operand(@JsonProperty("service") String service,
                       @JsonProperty("variable") String variable,
                       @JsonProperty("value") OperandValue value) {
            this.service = service;
            this.variable = variable;
            this.value = value;
        }

        /**
         * Reads service, variable, value, the same order as writeToParcel.
         */
        protected Operand(Parcel in) {
            this.service = in.readString();
            this.variable = in.readString();
            this.value = in.readParcelable(OperandValue.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(service);
            dest.writeString(variable);
            dest.writeParcelable(value, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Operand> CREATOR = new Creator<Operand>() {
            @Override
            public Operand createFromParcel(Parcel in) {
                return new Operand(in);
            }

            @Override
            public Operand[] newArray(int size) {
                return new Operand[size];
            }
        };
    }

    /** The value an operand's state must equal. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OperandValue implements Parcelable {
        public final String value;

        public OperandValue(@JsonProperty("value") @JsonAlias("equal") String value) {
            this.value = value;
        }

        protected OperandValue(Parcel in) {
            this.value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OperandValue> CREATOR = new Creator<OperandValue>() {
            @Override
            public OperandValue createFromParcel(Parcel in) {
                return new OperandValue(in);
            }

            @Override
            public OperandValue[] newArray(int size) {
                return new OperandValue[size];
            }
        };
    }
}
