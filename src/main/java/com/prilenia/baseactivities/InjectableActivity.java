/*
 * Lets Dagger inject this activity and anything that asks it for an injector. onCreate calls
 * AndroidInjection.inject, which fills androidInjector, and androidInjector() returns that field
 * through HasAndroidInjector.
 */
package com.prilenia.baseactivities;

import android.os.Bundle;

import com.prilenia.appcompat.BaseContractActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

public class InjectableActivity extends BaseContractActivity implements HasAndroidInjector {
    /**
     * Public so the generated members injector can assign it directly.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.getAndroidInjector();
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        DispatchingAndroidInjector<Object> androidInjector = this.androidInjector;
        if (androidInjector != null) {
            return androidInjector;
        } else {
            // Throws when read before injection has run, so the return null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the field is set before the base class setup and before
        // fragments restored there look up the injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    public final void setAndroidInjector(DispatchingAndroidInjector<Object> androidInjector) {
        Intrinsics.checkNotNullParameter(androidInjector, "<set-?>");
        this.androidInjector = androidInjector;
    }
}
