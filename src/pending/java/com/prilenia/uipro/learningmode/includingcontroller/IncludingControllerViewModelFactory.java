package com.prilenia.uipro.learningmode.includingcontroller;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.i0.e.n_2;
import kotlin.n0.d_2;

/**
 * Supplies the IncludingControllerViewModel class and its provider to the base factory; it mirrors
 * the DSK code factory.
 */
public final class IncludingControllerViewModelFactory extends BaseViewModelFactory<IncludingControllerViewModel> {

    private final a_2<IncludingControllerViewModel> viewModelProvider;
    private final d_2<IncludingControllerViewModel> viewModelClass;

    public IncludingControllerViewModelFactory(a_2<IncludingControllerViewModel> viewModelProvider) {
        super();
        n_2.e(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Keeps the Kotlin class reference that getViewModelClass returns for the base factory.
        this.viewModelClass = d0.b(IncludingControllerViewModel.class);
    }

    @Override
    public d_2<IncludingControllerViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<IncludingControllerViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
