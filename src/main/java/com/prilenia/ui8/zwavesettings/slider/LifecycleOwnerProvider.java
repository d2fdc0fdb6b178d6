/*
 * Supplies the Context as a LifecycleOwner for a lazy initializer. A Context that does not
 * implement LifecycleOwner, null included, fails the instanceof test and raises RuntimeException.
 */
package com.prilenia.ui8.zwavesettings.slider;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LifecycleOwnerProvider extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    final Context context;

    LifecycleOwnerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @NotNull
    public final LifecycleOwner invoke() {
        // instanceof is false for null, so a null Context also ends in the exception rather than
        // returning null.
        LifecycleOwner lifecycleOwner = this.context instanceof LifecycleOwner ? (LifecycleOwner) this.context : null;
        if (lifecycleOwner != null) {
            return lifecycleOwner;
        }
        throw new RuntimeException("LifecycleOwner not found");
    }
}
