/*
 * Shared onErrorReturn function for the activity's mode-setting update; it turns any failure into
 * a null item, so the stream does not end in an error.
 */
package com.prilenia.presetmodes.activities;

import rx.functions.Func1;

// Prints the error and returns null.
public final class PresetModesErrorHandler implements Func1 {
    public static final PresetModesErrorHandler INSTANCE = new PresetModesErrorHandler();

    private PresetModesErrorHandler() {
    }

    @Override
    public final Object call(Object error) {
        ((Throwable) error).printStackTrace();
        return null;
    }
}
