/*
 * A single-method interface returned by AppComponent.getSetupLocationInjector; it accepts a
 * SetupLocationPresenter and returns nothing.
 */
package com.prilenia.ui8.di.component;

import com.prilenia.ui8.register.account.location.setup.SetupLocationPresenter;

public interface SetupLocationInjector {

    void injectSetupLocation(final SetupLocationPresenter presenter);
}
