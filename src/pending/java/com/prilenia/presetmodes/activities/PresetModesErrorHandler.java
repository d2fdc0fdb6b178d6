package com.prilenia.presetmodes.activities;

import l.n.f_2;

// Prints the error and returns null.
public final class PresetModesErrorHandler implements f_2 {
    public static final PresetModesErrorHandler INSTANCE = new PresetModesErrorHandler();

    private PresetModesErrorHandler() {
    }

    @Override
    public final Object call(Object obj) {
        ((Throwable) obj).printStackTrace();
        return null;
    }
}
