/*
 * Supplies the learning mode ViewModel to the shared factory base by keeping the injected provider
 * and the resolved Kotlin class. The getters return both unchanged, so the base can match the
 * requested class and obtain new instances.
 */
package com.prilenia.uipro.learningmode;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LearningModeFactory
        extends BaseViewModelFactory<LearningModeViewModel>
{
    private final KClass<LearningModeViewModel> viewModelClass;
    private final Provider<LearningModeViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public LearningModeFactory(@NonNull final Provider<LearningModeViewModel> viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Looked up once in the constructor, and the getter then returns this same KClass every
        // time.
        viewModelClass = Reflection.getOrCreateKotlinClass(LearningModeViewModel.class);
    }

    @Override
    public KClass<LearningModeViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<LearningModeViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
