/*
 * Predicate that DeviceControlCommands passes to removeAll to strip parameters. invoke returns
 * true exactly when an item's name equals "Value", using null-safe equality so a null name gives
 * false. One shared INSTANCE serves every call.
 */
package com.prilenia.devices.activities.blindsSettings;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ParameterValueMatcher extends Lambda<Boolean> implements Function1<ControlStateCommandParametersItem, Boolean> {
    public static final ParameterValueMatcher INSTANCE = new ParameterValueMatcher();

    ParameterValueMatcher() {
        // The arity of 1 matches the single argument of Function1.
        super(1);
    }

    @Override
    public final Boolean invoke(ControlStateCommandParametersItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it.name, "Value"));
    }
}
