package com.prilenia.uipro.learningmode.dskcode;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.i0.e.n_2;
import kotlin.n0.d_2;

/**
 * Supplies the DskCodeViewModel class and its provider to the base factory, which builds the view
 * model.
 */
public final class DskCodeViewModelFactory extends BaseViewModelFactory<DskCodeViewModel> {

    private final a_2<DskCodeViewModel> viewModelProvider;
    private final d_2<DskCodeViewModel> viewModelClass;

    public DskCodeViewModelFactory(a_2<DskCodeViewModel> viewModelProvider) {
        super();
        n_2.e(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Keeps the Kotlin class reference that getViewModelClass returns for the base factory.
        this.viewModelClass = d0.b(DskCodeViewModel.class);
    }

    @Override
    public d_2<DskCodeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<DskCodeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
