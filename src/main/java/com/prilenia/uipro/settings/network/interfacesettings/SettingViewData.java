/*
 * Immutable model for one row of a settings list: label, display string, raw value, row type,
 * optional extra text and icon, and a click callback. The constructor rejects a null name,
 * valueString or viewDataType, then derives five ObservableFields that a data-binding layout can
 * read. equals, hashCode and toString cover only the seven constructor arguments. Two rows built
 * from the same inputs therefore compare equal, whatever their observable fields hold later.
 */
package com.prilenia.uipro.settings.network.interfacesettings;

import androidx.databinding.ObservableField;

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class SettingViewData {

    private final String name;
    private final String valueString;
    private final Object value;
    private final SettingRowType viewDataType;
    private final String extraInfo;
    private final Integer extraIcon;
    /**
     * Receives the raw value and the row type when invokeClickAction runs. It may be null.
     */
    private final Function2<Object, SettingRowType, Unit> onSettingClicked;

    /**
     * The five flags below are derived once by the constructor, and nothing in this class updates
     * them afterwards.
     */
    private final ObservableField<Boolean> switchState;
    private final ObservableField<Boolean> hasValue;
    private final ObservableField<Boolean> hasExtraInfo;
    private final ObservableField<Boolean> hasExtraIcon;
    private final ObservableField<Boolean> isRedirect;

    public final ObservableField<Boolean> getSwitchState() {
        return switchState;
    }

    public final Integer getExtraIcon() {
        return extraIcon;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final ObservableField<Boolean> getHasExtraIcon() {
        return hasExtraIcon;
    }

    public final ObservableField<Boolean> getHasExtraInfo() {
        return hasExtraInfo;
    }

    public final ObservableField<Boolean> getIsRedirect() {
        return isRedirect;
    }

    public final ObservableField<Boolean> getHasValue() {
        return hasValue;
    }

    public final String getName() {
        return name;
    }

    public final String getValueString() {
        return valueString;
    }

    public final SettingRowType getViewDataType() {
        return viewDataType;
    }

    /**
     * A row built without a callback ignores clicks.
     */
    public final void invokeClickAction() {
        Function2<Object, SettingRowType, Unit> listener = this.onSettingClicked;
        if (listener != null) {
            listener.invoke(value, viewDataType);
        }
    }

    public SettingViewData(final String name, final String valueString, final Object value, final SettingRowType viewDataType, final String extraInfo, final Integer extraIcon, final Function2<Object, ? super SettingRowType, Unit> onSettingClicked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(valueString, "valueString");
        Intrinsics.checkNotNullParameter(viewDataType, "viewDataType");
        this.name = name;
        this.valueString = valueString;
        this.value = value;
        this.viewDataType = viewDataType;
        this.extraInfo = extraInfo;
        this.extraIcon = extraIcon;
        // Unchecked cast from the "? super" parameter type to the field's exact type. It holds
        // because the callback is only ever passed a SettingRowType as its second argument.
        this.onSettingClicked = (Function2<Object, SettingRowType, Unit>) onSettingClicked;

        // Only a SWITCH row whose value is a Boolean gets a switch state. For example, a LABEL row
        // with value true, or a SWITCH row with value "on", yields null.
        final Boolean switchValue = viewDataType == SettingRowType.SWITCH
                ? (value instanceof Boolean ? (Boolean) value : null)
                : null;

        switchState = new ObservableField<>(switchValue);
        hasValue = new ObservableField<>(!(StringsKt.isBlank(valueString)));
        // Three-way result: null when extraInfo is null, false when it is blank, and true
        // otherwise.
        hasExtraInfo = new ObservableField<>(extraInfo == null ? null : !(StringsKt.isBlank(extraInfo)));
        // Null when no icon was given; otherwise it holds the result of isNotNull applied to the
        // icon.
        hasExtraIcon = new ObservableField<>(extraIcon != null ? CommonDeviceUtilsKt.isNotNull(extraIcon) : null);
        isRedirect = new ObservableField<>(viewDataType == SettingRowType.REDIRECT);
    }

    // Default-arguments bridge: each set bit in mask replaces the matching argument with null.
    public SettingViewData(final String name, final String valueString, final Object value, final SettingRowType viewDataType, final String extraInfo, final Integer extraIcon, final Function2 onSettingClicked, int mask, DefaultConstructorMarker marker) {
        // Example: mask 48 has bits 16 and 32 set, so extraInfo and extraIcon become null while
        // the given callback is kept. The bits for the first four arguments are never read.
        this(name, valueString, value, viewDataType,
                (mask & 16) != 0
                        ? (String) null
                        : extraInfo,
                (mask & 32) != 0
                        ? (Integer) null
                        : extraIcon,
                (mask & 64) != 0
                        ? (Function2) null
                        : onSettingClicked);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingViewData)) {
            return false;
        }
        final SettingViewData that = (SettingViewData) other;
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(valueString, that.valueString)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        if (viewDataType != that.viewDataType) {
            return false;
        }
        if (!Intrinsics.areEqual(extraInfo, that.extraInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(extraIcon, that.extraIcon)) {
            return false;
        }
        // The callback also takes part in equality. Rows with equal data but different callback
        // objects that do not override equals compare unequal.
        if (!Intrinsics.areEqual(onSettingClicked, that.onSettingClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same seven fields as equals, using 0 for each null,
        // so equal rows always get equal hashes.
        int result = name.hashCode();
        result = 31 * result + valueString.hashCode();
        final Object object = value;
        result = 31 * result + (object == null ? 0 : object.hashCode());
        result = 31 * result + viewDataType.hashCode();
        final String string = extraInfo;
        result = 31 * result + (string == null ? 0 : string.hashCode());
        final Integer integer = extraIcon;
        result = 31 * result + (integer == null ? 0 : integer.hashCode());
        final Function2<Object, SettingRowType, Unit> clickAction = onSettingClicked;
        result = 31 * result + (clickAction == null ? 0 : clickAction.hashCode());
        return result;
    }

    public String toString() {
        return "SettingViewData(name=" + name + ", valueString=" + valueString + ", value=" + value + ", viewDataType=" + viewDataType + ", extraInfo=" + extraInfo + ", extraIcon=" + extraIcon + ", onSettingClicked=" + onSettingClicked + ")";
    }
}
