/*
 * Sets a View's activated state from a nullable Boolean, treating null as false.
 */
package com.prilenia.ui8.databinding.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewActivationBinding {

    public final void setActivatedState(View view, Boolean activated) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setActivated(activated == null ? false : activated.booleanValue());
    }
}
