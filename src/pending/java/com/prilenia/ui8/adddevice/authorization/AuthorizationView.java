package com.prilenia.ui8.adddevice.authorization;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;

/**
 * Presenter-side contract for the authorization step, combining lifecycle hooks with dialog value
 * handling.
 */
public interface AuthorizationView extends PresenterLifecycle, ValueHandler, ValueReceiver {
}
