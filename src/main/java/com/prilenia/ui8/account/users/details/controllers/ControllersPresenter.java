package com.prilenia.ui8.account.users.details.controllers;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.data.service.mios.models.configuration.Controller;

/**
 * Gets lifecycle calls, taps on a controller row through handle, and the Done action through
 * ActionCallback.
 */
public interface ControllersPresenter extends PresenterLifecycle, ValueHandler<Controller.Simple>, ActionCallback {
}
