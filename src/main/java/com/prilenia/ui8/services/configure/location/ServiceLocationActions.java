/*
 * User events the service location screen reports to its presenter, beyond the inherited lifecycle
 * calls.
 */
package com.prilenia.ui8.services.configure.location;

import com.prilenia.presenter.PresenterLifecycle;

public interface ServiceLocationActions extends PresenterLifecycle {

    void onFieldChanged(ServiceLocationField field, String text);

    void onBackPressed();

    void onNextPressed();
}
