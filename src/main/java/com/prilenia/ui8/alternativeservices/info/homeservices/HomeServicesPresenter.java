/*
 * Presenter contract for the home services detail screen; it adds nothing to the shared lifecycle.
 */
package com.prilenia.ui8.alternativeservices.info.homeservices;

import com.prilenia.presenter.PresenterLifecycle;

public interface HomeServicesPresenter extends PresenterLifecycle {
}
