/*
 * Binding adapters for a Spinner. The entries and the list style are passed on to helpers in
 * SpinnerAdaptersKt, and the selection is applied directly.
 */
package com.prilenia.ui8.databinding.adapters;

import android.widget.Spinner;

import com.prilenia.dropdown.ListStyle;
import com.prilenia.ui8.dashboard.util.SpinnerAdaptersKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerBinding {

    public final void setEntries(Spinner spinner, List<Pair<String, String>> entries) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");

        // entries is not checked here, so a null list reaches setSpinnerItems as it is.
        SpinnerAdaptersKt.setSpinnerItems(spinner, entries);
    }

    public final void setSelectedIndex(Spinner spinner, Integer selectedIndex) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");

        // A null index or -1 leaves the current selection alone. Any other value is passed to
        // setSelection, so 0 selects the first entry and 2 the third.
        if (selectedIndex != null && selectedIndex.intValue() != -1) {
            spinner.setSelection(selectedIndex.intValue());
        }
    }

    public final void setAdapterType(Spinner spinner, ListStyle adapterType) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");
        Intrinsics.checkNotNullParameter(adapterType, "adapterType");

        SpinnerAdaptersKt.setAdapterType(spinner, adapterType);
    }
}
