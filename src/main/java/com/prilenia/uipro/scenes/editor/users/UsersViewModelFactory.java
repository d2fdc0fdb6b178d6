/*
 * Adapts a provider of UsersViewModel to the BaseViewModelFactory contract by exposing that
 * provider and the view model's Kotlin class. The KClass is resolved once, in the constructor, and
 * reused on every call. Creating instances is left to the provider.
 */
package com.prilenia.uipro.scenes.editor.users;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.prilenia.uipro.base.BaseViewModelFactory;

public final class UsersViewModelFactory
extends BaseViewModelFactory<UsersViewModel> {
    private final KClass<UsersViewModel> viewModelClass;
    private final Provider<UsersViewModel> viewModelProvider;

    public UsersViewModelFactory(Provider<UsersViewModel> provider) {
        super();
        this.viewModelProvider = provider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(UsersViewModel.class);
    }

    @Override
    public KClass<UsersViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<UsersViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
