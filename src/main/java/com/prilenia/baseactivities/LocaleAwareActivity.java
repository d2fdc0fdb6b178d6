/*
 * Keeps the activity in the saved app language. attachBaseContext wraps the base context,
 * onConfigurationChanged reapplies the language to each new configuration, and onCreate applies it
 * again after super. Doorbell and connection alerts come from the parent classes.
 */
package com.prilenia.baseactivities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.prilenia.localization.LocaleUtils;

import kotlin.jvm.internal.Intrinsics;

public class LocaleAwareActivity extends DoorbellAlertActivity {

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNull(base);
        // Wrapping before super makes resources loaded from this context use the saved language
        // from the start.
        super.attachBaseContext(LocaleUtils.createLocalizedContext(base, LocaleUtils.getSavedLanguage(base)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Without this, a configuration change such as a system language switch would replace the
        // saved locale.
        super.onConfigurationChanged(LocaleUtils.applyLocale(newConfig, LocaleUtils.getSavedLanguage(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtils.applySavedLanguage(this.getBaseContext());
    }
}
