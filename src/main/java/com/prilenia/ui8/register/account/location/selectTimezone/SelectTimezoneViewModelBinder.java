/*
 * Supplies BaseViewModelFactory with the Dagger provider and the Kotlin class for
 * SelectTimezoneViewModel. SelectTimezoneActivityMembersInjector places an instance of it into the
 * activity's viewModelFactory field.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SelectTimezoneViewModelBinder extends BaseViewModelFactory<SelectTimezoneViewModel> {
    /**
     * Kotlin class object for the view model, created once per binder and returned by
     * getViewModelClass.
     */
    private final KClass<SelectTimezoneViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(SelectTimezoneViewModel.class);
    private final Provider<SelectTimezoneViewModel> viewModelProvider;

    public SelectTimezoneViewModelBinder(Provider<SelectTimezoneViewModel> provider) {
        super();
        this.viewModelProvider = provider;
    }

    @Override
    public Provider<SelectTimezoneViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public KClass<SelectTimezoneViewModel> getViewModelClass() {
        return this.viewModelClass;
    }
}
