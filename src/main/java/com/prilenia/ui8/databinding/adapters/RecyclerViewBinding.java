/*
 * Applies the fixed-size flag to a RecyclerView and gives it a linear layout manager.
 */
package com.prilenia.ui8.databinding.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewBinding {

    public final void setupLinearLayout(RecyclerView recyclerView, boolean hasFixedSize) {

        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        recyclerView.setHasFixedSize(hasFixedSize);
        // Each call installs a new vertical LinearLayoutManager built from the view's context,
        // replacing any manager set before.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
