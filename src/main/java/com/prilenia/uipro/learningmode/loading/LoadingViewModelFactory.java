/*
 * Gives the base view model factory two things for LearningModeLoadingViewModel: its Kotlin class
 * and a Provider that builds instances. Both are fixed when the factory is created, and the two
 * overrides return them unchanged.
 */
package com.prilenia.uipro.learningmode.loading;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LoadingViewModelFactory extends BaseViewModelFactory<LearningModeLoadingViewModel> {

    private final Provider<LearningModeLoadingViewModel> viewModelProvider;
    /**
     * Resolved once per factory instance, so every getViewModelClass call returns this same KClass
     * object.
     */
    private final KClass<LearningModeLoadingViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(LearningModeLoadingViewModel.class);

    public LoadingViewModelFactory(Provider<LearningModeLoadingViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<LearningModeLoadingViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<LearningModeLoadingViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
