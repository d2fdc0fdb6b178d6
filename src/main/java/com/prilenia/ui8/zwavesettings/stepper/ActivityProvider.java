package com.prilenia.ui8.zwavesettings.stepper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Casts the context on demand; a context that is not a FragmentActivity fails with a clearer
 * message.
 */
final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Context context;

    ActivityProvider(Context context) {
        super(0);
        this.context = context;
    }

    @NotNull
    public final FragmentActivity invoke() {
        try {
            return (FragmentActivity) this.context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Please ensure that the provided Context is a valid FragmentActivity");
        }
    }
}
