/*
 * Lazily turns a Context into a FragmentActivity for a Kotlin lazy delegate. It casts again on
 * each invoke, and a failed cast becomes a ClassCastException that asks for a FragmentActivity
 * context.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContextActivityInitializer extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Context context;

    @Override
    public final FragmentActivity invoke() {
        try {
            // A null context casts without error, so invoke then returns null.
            return (FragmentActivity)this.context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Please ensure that the provided Context is a valid FragmentActivity");
        }
    }

    ContextActivityInitializer(Context context) {
        super(0);
        this.context = context;
    }
}
