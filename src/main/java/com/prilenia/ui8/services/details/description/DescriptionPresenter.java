/*
 * Presenter type for the description screen; it adds nothing to PresenterLifecycle.
 */
package com.prilenia.ui8.services.details.description;

import com.prilenia.presenter.PresenterLifecycle;

public interface DescriptionPresenter extends PresenterLifecycle {
}
