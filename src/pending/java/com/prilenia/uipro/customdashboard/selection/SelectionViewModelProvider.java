package com.prilenia.uipro.customdashboard.selection;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.n0.d_2;

/**
 * The view model provider for {@link DashboardSelectionViewModel}.
 */
public final class SelectionViewModelProvider extends BaseViewModelFactory<DashboardSelectionViewModel> {

    /**
     * Resolved once from the class so the base factory can match requests for this view model.
     */
    private final d_2<DashboardSelectionViewModel> viewModelClass;
    /**
     * Held as given; each get on it may build a new view model.
     */
    private final a_2<DashboardSelectionViewModel> viewModelProvider;

    public SelectionViewModelProvider(@NonNull a_2<DashboardSelectionViewModel> viewModelProvider) {
        this.viewModelClass = d0.b(DashboardSelectionViewModel.class);
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public d_2<DashboardSelectionViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public a_2<DashboardSelectionViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
