/*
 * Gives BaseViewModelFactory the two things it reads: the provider that builds AddBleViewModel
 * instances and the Kotlin class of AddBleViewModel. Both are fixed at construction. The class is
 * resolved once there through Reflection, not on each getter call.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class AddBleViewModelProperty extends BaseViewModelFactory<AddBleViewModel> {

    private final Provider<AddBleViewModel> viewModelProvider;
    private final KClass<AddBleViewModel> viewModelClass;

    public AddBleViewModelProperty(@NotNull Provider<AddBleViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(AddBleViewModel.class);
    }

    @Override
    @NotNull
    public KClass<AddBleViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    @NotNull
    public Provider<AddBleViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
