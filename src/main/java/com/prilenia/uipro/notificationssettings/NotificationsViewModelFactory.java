/*
 * Ties NotificationsViewModel to BaseViewModelFactory by supplying its Kotlin class and a Provider
 * that creates instances, exposing them only through the two overridden getters.
 */
package com.prilenia.uipro.notificationssettings;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NotificationsViewModelFactory extends BaseViewModelFactory<NotificationsViewModel> {

    /**
     * Resolved once per factory and returned on every getViewModelClass call.
     */
    private final KClass<NotificationsViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NotificationsViewModel.class);
    private final Provider<NotificationsViewModel> viewModelProvider;

    public NotificationsViewModelFactory(Provider<NotificationsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<NotificationsViewModel> getViewModelClass() {
      return viewModelClass;
    }

    @Override
    public Provider<NotificationsViewModel> getViewModelProvider() {
      return viewModelProvider;
    }
}
