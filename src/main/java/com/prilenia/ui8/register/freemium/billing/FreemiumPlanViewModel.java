/*
 * Holds one billing plan's display text (name, price and an optional description) together with a
 * mutable selected flag for data binding. Value equality and hashing cover only the three texts,
 * so two items with the same text compare equal whatever their selection.
 */
package com.prilenia.ui8.register.freemium.billing;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class FreemiumPlanViewModel {
    public FreemiumPlanViewModel(String planName, String planPrice, String planDescription) {
        this.planName = planName;
        this.planPrice = planPrice;
        this.planDescription = planDescription;

        // Computed once at construction; for example, both a null and an empty description give
        // true.
        descriptionEmpty = planDescription == null || planDescription.length() == 0;

        selected = new ObservableBoolean();
    }

    public final String getPlanName() {
        return planName;
    }

    public final String getPlanDescription() {
        return planDescription;
    }

    public final String getPlanPrice() {
        return planPrice;
    }

    public final ObservableBoolean getSelected() {
        return selected;
    }

    public final boolean isDescriptionEmpty() {
        return descriptionEmpty;
    }

    @Override
    public boolean equals(Object obj) {
        // Neither selected nor descriptionEmpty takes part in equality.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FreemiumPlanViewModel)) {
            return false;
        }

        FreemiumPlanViewModel other = (FreemiumPlanViewModel) obj;
        if (!Intrinsics.areEqual(planName, other.planName)) {
            return false;
        }

        if (!Intrinsics.areEqual(planPrice, other.planPrice)) {
            return false;
        }

        return Intrinsics.areEqual(planDescription, other.planDescription);
    }

    @Override
    public int hashCode() {
        // Combines the three texts with multiplier 31, counting a null description as 0; it
        // assumes planName and planPrice are non-null.
        int result = planName.hashCode();

        result = 31 * result + planPrice.hashCode();
        return 31 * result + (planDescription == null ? 0 : planDescription.hashCode());
    }

    @Override
    public String toString() {
        return "BillingPlanItemViewData(planName=" + planName + ", planPrice=" + planPrice + ", planDescription=" + planDescription + ")";
    }

    private boolean descriptionEmpty;
    private String planName;
    private String planDescription;
    private String planPrice;
    private final ObservableBoolean selected;
}
