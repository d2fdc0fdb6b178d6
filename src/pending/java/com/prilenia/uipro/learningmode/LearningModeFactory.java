package com.prilenia.uipro.learningmode;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Supplies the base factory with the LearningModeViewModel class and its provider.
 */
public final class LearningModeFactory
        extends BaseViewModelFactory<LearningModeViewModel>
{
    private final KClass<LearningModeViewModel> viewModelClass;
    private final a_2<LearningModeViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public LearningModeFactory(@NonNull final a_2<LearningModeViewModel> viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Computed once here and returned unchanged by getViewModelClass.
        viewModelClass = Reflection.b(LearningModeViewModel.class);
    }

    @Override
    public KClass<LearningModeViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public a_2<LearningModeViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
