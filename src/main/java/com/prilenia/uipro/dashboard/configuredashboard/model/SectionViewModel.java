/*
 * Wraps a DashboardSection for display, exposing its title as an observable and routing a remove
 * action back to the caller.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lordemex.data.service.mios.models.configuration.DashboardSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionViewModel {
    private final DashboardSection section;
    private final Function1<SectionViewModel, Unit> onRemoveClick;
    private final ObservableField<String> title;

    @SuppressWarnings("unchecked")
    public SectionViewModel(@NonNull  DashboardSection section, @NonNull  Function1<? super SectionViewModel, Unit> onRemoveClick) {
        this.section = section;
        this.onRemoveClick = (Function1<SectionViewModel, Unit>) onRemoveClick;
        // The title is copied once here; later changes to the section's title do not reach this
        // field.
        this.title = new ObservableField<>(this.section.getTitle());
    }

    public final DashboardSection getSection() {
        return this.section;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void remove() {
        // Passes itself so the handler can tell which section row asked to be removed.
        this.onRemoveClick.invoke(this);
    }
}
