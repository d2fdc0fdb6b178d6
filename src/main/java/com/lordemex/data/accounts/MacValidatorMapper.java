/*
 * Casts the MAC validation result to ControllerMacValidatorArray and returns the same object;
 * Accounts uses its shared instance in map.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;

import rx.functions.Func1;

public final class MacValidatorMapper implements Func1 {

    public static final MacValidatorMapper instance = new MacValidatorMapper();

    private MacValidatorMapper() { }

    @Override
    public final Object call(Object it) {
        ControllerMacValidatorArray validators = (ControllerMacValidatorArray) it;
        return validators;
    }
}
