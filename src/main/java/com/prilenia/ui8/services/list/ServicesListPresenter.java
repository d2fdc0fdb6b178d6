/*
 * Calls the services list view makes on its presenter: opening a service through ValueHandler, a
 * general action, validation screen results and refresh.
 */
package com.prilenia.ui8.services.list;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.util.ActionCallback;

public interface ServicesListPresenter extends PresenterLifecycle, ValueHandler<DetailsService>, ActionCallback {
    void onLocationValidated(boolean validated);
    void onEmailValidated(boolean validated);
    void refresh();
}
