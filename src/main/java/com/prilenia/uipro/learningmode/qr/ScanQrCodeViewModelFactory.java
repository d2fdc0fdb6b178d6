/*
 * Gives the base view model factory the Kotlin class of ScanQrCodeViewModel and the Provider that
 * builds it. Both are set when the factory is created and are returned unchanged by the overrides.
 */
package com.prilenia.uipro.learningmode.qr;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScanQrCodeViewModelFactory extends BaseViewModelFactory<ScanQrCodeViewModel> {

    private final Provider<ScanQrCodeViewModel> viewModelProvider;
    /**
     * Looked up once per factory, so repeated getViewModelClass calls return the same object.
     */
    private final KClass<ScanQrCodeViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(ScanQrCodeViewModel.class);

    public ScanQrCodeViewModelFactory(Provider<ScanQrCodeViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<ScanQrCodeViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<ScanQrCodeViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
