/*
 * Helpers for a Spinner backed by PairDropDownAdapter. setAdapterType installs such an adapter
 * built from the spinner's context, and setSpinnerItems then hands a list of string pairs to it.
 * The calls must come in that order, since items reach only an adapter that is already a
 * PairDropDownAdapter.
 */
package com.prilenia.ui8.dashboard.util;

import android.content.Context;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.prilenia.dropdown.PairDropDownAdapter;
import com.prilenia.dropdown.ListStyle;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerAdaptersKt {
    public static final void setAdapterType(Spinner spinner, ListStyle adapterType) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");
        Intrinsics.checkNotNullParameter(adapterType, "adapterType");
        // Only BASE installs an adapter, replacing any current one with a new instance. Every
        // other style leaves the spinner's adapter as it was.
        switch (adapterType) {
            case BASE:
                Context context = spinner.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                spinner.setAdapter(new PairDropDownAdapter(context));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the list is null or the current adapter is not a PairDropDownAdapter, for
     * example before setAdapterType(BASE) has run.
     */
    public static final void setSpinnerItems(Spinner spinner, List<Pair<String, String>> list) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");
        if (list != null) {
            SpinnerAdapter adapter = spinner.getAdapter();
            PairDropDownAdapter dropDownAdapter;
            if (adapter instanceof PairDropDownAdapter) {
                dropDownAdapter = (PairDropDownAdapter)adapter;
            } else {
                dropDownAdapter = null;
            }
            if (dropDownAdapter != null) {
                // The list is handed over as given, with each pair going to the adapter unchanged.
                dropDownAdapter.setEntities(list);
            }
        }
    }
}
