/*
 * Presenter contract for the update location screen: lifecycle, location and account saves, and a
 * finish request that waits for saves.
 */
package com.prilenia.ui8.register.account.location.updateLocation;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.LocationSaveActions;

public interface UpdateLocationPresenter extends PresenterLifecycle, LocationSaveActions, AccountDataWrapperSaver {
  void onFinishRequested();
}
