/*
 * Holds what one parameter row shows and what its buttons do. The constructor takes the
 * parameter's fields plus edit and delete callbacks and derives the display text once. The invoke
 * methods call a callback with this item as the argument. equals, hashCode and toString cover all
 * seven constructor fields, callbacks included, and the diff callback's content check relies on
 * that equals.
 */
package com.prilenia.ui8.zwavesettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZwaveParameterItemViewData {
    private final String displayText;
    private boolean isDefaultParameter;
    private final String key;
    /**
     * Callbacks receive this item as their argument, so one handler object can serve many rows and
     * still tell which row was tapped.
     */
    private final Function1<ZwaveParameterItemViewData, Unit> onDeleteClick;
    private final Function1<ZwaveParameterItemViewData, Unit> onEditClick;
    private int parameterId;
    private String parameterName;
    private String parameterStatus;

    public ZwaveParameterItemViewData(boolean isDefaultParameter, int parameterId, String parameterName, String parameterStatus, String key, Function1<? super ZwaveParameterItemViewData, Unit> onEditClick, Function1<? super ZwaveParameterItemViewData, Unit> onDeleteClick) {
        Intrinsics.checkNotNullParameter(parameterName, "parameterName");
        Intrinsics.checkNotNullParameter(parameterStatus, "parameterStatus");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(onEditClick, "_onEditClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "_onDeleteClick");
        this.isDefaultParameter = isDefaultParameter;
        this.parameterId = parameterId;
        this.parameterName = parameterName;
        this.parameterStatus = parameterStatus;
        this.key = key;
        // The unchecked cast works because a function that accepts a supertype of this class also
        // accepts this class.
        this.onEditClick = (Function1<ZwaveParameterItemViewData, Unit>) onEditClick;
        this.onDeleteClick = (Function1<ZwaveParameterItemViewData, Unit>) onDeleteClick;
        // Computed once here, so it reflects the id and name at construction; e.g. id 12 and name
        // "Wake up" give "12 Wake up".
        this.displayText = this.parameterId + " " + this.parameterName;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final int getParameterId() {
        return this.parameterId;
    }

    public final String getParameterStatus() {
        return this.parameterStatus;
    }

    public final boolean isDefaultParameter() {
        return this.isDefaultParameter;
    }

    public final void invokeDeleteClick() {
        this.onDeleteClick.invoke(this);
    }

    public final void invokeEditClick() {
        this.onEditClick.invoke(this);
    }

    @Override
    public boolean equals(Object other) {
        // Checks reference identity first, then field by field. The callbacks are compared with
        // their own equals, so two items built separately are equal only if their callbacks are.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZwaveParameterItemViewData)) {
            return false;
        }
        ZwaveParameterItemViewData zwaveParameterItemViewData = (ZwaveParameterItemViewData) other;
        if (this.isDefaultParameter != zwaveParameterItemViewData.isDefaultParameter) {
            return false;
        }
        if (this.parameterId != zwaveParameterItemViewData.parameterId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameterName, zwaveParameterItemViewData.parameterName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameterStatus, zwaveParameterItemViewData.parameterStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, zwaveParameterItemViewData.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onEditClick, zwaveParameterItemViewData.onEditClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDeleteClick, zwaveParameterItemViewData.onDeleteClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The ternary maps 1 to 1 and 0 to 0, so the flag contributes 1 or 0. Each later field
        // multiplies the running value by 31 before adding its hash; e.g. true and id 5 give
        // 1*31+5 = 36 after the second step.
        int isDefault = this.isDefaultParameter ? 1 : 0;
        return ((((((isDefault != 0 ? 1 : isDefault) * 31 + this.parameterId) * 31 + this.parameterName.hashCode()) * 31 + this.parameterStatus.hashCode()) * 31 + this.key.hashCode()) * 31
                + this.onEditClick.hashCode()) * 31 + this.onDeleteClick.hashCode();
    }

    @Override
    public String toString() {
        // Includes the callbacks' own string forms and labels them _onEditClick and
        // _onDeleteClick, the same names the constructor's null checks report.
        return "ZwaveParameterItemViewData(isDefaultParameter=" + this.isDefaultParameter + ", parameterId=" + this.parameterId + ", parameterName=" + this.parameterName + ", parameterStatus=" + this.parameterStatus + ", key=" + this.key + ", _onEditClick=" + this.onEditClick + ", _onDeleteClick=" + this.onDeleteClick + ")";
    }
}
