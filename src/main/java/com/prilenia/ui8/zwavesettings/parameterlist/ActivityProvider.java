/*
 * Supplies the hosting FragmentActivity to ParameterListView's lazy activity delegate by casting
 * the stored context on first access. A context of any other type fails with a ClassCastException
 * carrying an explanatory message.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Context context;

    ActivityProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final FragmentActivity invoke() {
        try {
            return (FragmentActivity) this.context;
        } catch (ClassCastException unused) {
            throw new ClassCastException("Please ensure that the provided Context is a valid FragmentActivity");
        }
    }
}
