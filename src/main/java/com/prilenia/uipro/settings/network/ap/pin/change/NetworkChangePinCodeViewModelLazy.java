/*
 * Describes NetworkChangePinCodeViewModel to BaseViewModelFactory by returning its Kotlin class
 * and the Provider that creates instances. Both are set once at construction and returned
 * unchanged by the overrides.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NetworkChangePinCodeViewModelLazy extends BaseViewModelFactory<NetworkChangePinCodeViewModel> {
    /**
     * Looked up once per instance through Kotlin reflection rather than on each getViewModelClass
     * call.
     */
    private final KClass<NetworkChangePinCodeViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NetworkChangePinCodeViewModel.class);
    private final Provider<NetworkChangePinCodeViewModel> viewModelProvider;

    public NetworkChangePinCodeViewModelLazy(Provider<NetworkChangePinCodeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<NetworkChangePinCodeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<NetworkChangePinCodeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
