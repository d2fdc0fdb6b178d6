/*
 * Resolves a Context to a LifecycleOwner for a Kotlin lazy delegate. invoke returns the context
 * itself when it implements LifecycleOwner, and otherwise throws a RuntimeException, so the
 * failure shows up at first access and not when the delegate is built.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContextLifecycleOwnerInitializer extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    final Context context;

    @Override
    public final LifecycleOwner invoke() {
        Object ctx = this.context;
        LifecycleOwner candidate;
        // instanceof is false for null, so a null context also ends in the "not found" exception.
        if (ctx instanceof LifecycleOwner) {
            candidate = (LifecycleOwner)this.context;
        } else {
            candidate = null;
        }

        LifecycleOwner owner = candidate;
        if (owner != null) {
            return owner;
        } else {
            throw new RuntimeException("LifecycleOwner not found");
        }
    }

    ContextLifecycleOwnerInitializer(Context context) {
        super(0);
        this.context = context;
    }
}
