/*
 * Factory that creates the authorization view model with the application instance.
 */
package com.prilenia.ui8.authorizecontrol;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

public final class AuthorizeViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class also returns
        // an AuthorizeViewModel; any other class throws.
        if(type.isAssignableFrom(AuthorizeViewModel.class))
            return (T) new AuthorizeViewModel(HomeAutomationApplication.Companion.getInstance());
        throw new IllegalArgumentException("AuthorizeViewModel not found");
    }
}
