/*
 * Adapts a provider of EventSelectionViewModel to the BaseViewModelFactory contract by exposing
 * that provider and the view model's Kotlin class. The KClass is resolved once, in the
 * constructor, through Reflection.getOrCreateKotlinClass, and each getViewModelClass call returns
 * it. Creating instances is left entirely to the provider.
 */
package com.prilenia.uipro.scenes.editor.event;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EventViewModelFactory
extends BaseViewModelFactory<EventSelectionViewModel> {
    private final KClass<EventSelectionViewModel> viewModelClass;
    private final Provider<EventSelectionViewModel> viewModelProvider;

    public EventViewModelFactory(Provider<EventSelectionViewModel> provider) {
        super();
        this.viewModelProvider = provider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(EventSelectionViewModel.class);
    }

    @Override
    public KClass<EventSelectionViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<EventSelectionViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
