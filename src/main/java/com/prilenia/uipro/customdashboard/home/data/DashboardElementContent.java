/*
 * Holds a dashboard element together with view data of generic type T. equals compares both fields
 * with Objects.equals, and toString prints both.
 */
package com.prilenia.uipro.customdashboard.home.data;

import com.lordemex.domain.useCases.dashboard.custom.preview.EmptyPreviewA;

import java.util.Objects;

/**
 * A data class that holds the dashboard element backing the ui data.
 */
public final class DashboardElementContent<T> {

    private EmptyPreviewA dashboardElement;

    private T viewData;

    public final EmptyPreviewA getDashboardElement() {
        return dashboardElement;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any DashboardElementContent passes this check whatever its type argument, since generics
        // are erased at runtime.
        if (!(other instanceof DashboardElementContent)) {
            return false;
        }

        // The wildcard cast matches that: only the fields are compared, never T itself.
        DashboardElementContent<?> that = (DashboardElementContent<?>) other;

        if (!Objects.equals(this.dashboardElement, that.dashboardElement)) {
            return false;
        }
        if (!Objects.equals(this.viewData, that.viewData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "DashboardElementContent(dashboardElement=" + dashboardElement + ", viewData=" + viewData + ')';
    }
}
