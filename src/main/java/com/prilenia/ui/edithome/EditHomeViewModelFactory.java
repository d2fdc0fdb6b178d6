/*
 * Creates EditHomeViewModel instances for ViewModelProvider, filling its analytics tracker field
 * from the app component on each create call.
 */
package com.prilenia.ui.edithome;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class EditHomeViewModelFactory implements ViewModelProvider.Factory {
    @Inject
    public AnalyticsTracker analyticsManager;

    /**
     * Throws UninitializedPropertyAccessException if injection has not set the field.
     */
    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker analyticsTracker = this.analyticsManager;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        return analyticsTracker;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Unrelated classes are rejected before any injection; supertypes such as ViewModel pass
        // the isAssignableFrom check.
        if (!modelClass.isAssignableFrom(EditHomeViewModel.class)) {
            throw new IllegalArgumentException("EditHomeViewModel Not Found");
        }
        Application app = HomeAutomationApplication.Companion.getApplication();
        // Must come before getAnalyticsManager below, which throws while the field is unset.
        DependencyProvider.instance.getAppComponent().inject(this);
        return (T) new EditHomeViewModel(app, getAnalyticsManager());
    }
}
