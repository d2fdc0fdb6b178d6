/*
 * Presenter contract for the services screen: lifecycle hooks plus handling of a chosen
 * AlternativeService.
 */
package com.prilenia.ui8.servicescatalog;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;

public interface ServicesPresenter extends PresenterLifecycle,
        ValueHandler<AlternativeService> {
}
