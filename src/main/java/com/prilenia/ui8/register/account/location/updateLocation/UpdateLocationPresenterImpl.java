/*
 * Runs location, geofence and account saves for the update screen and closes it once they end.
 * Each save raises a pending count, shows progress when the count leaves zero, and lowers it on
 * success or error after passing the result, or false, to the caller's callback. A finish request
 * closes at once when nothing is pending. Otherwise it is remembered, and the last save to
 * complete closes the screen, or onViewResumed does if that save completed while not started.
 */
package com.prilenia.ui8.register.account.location.updateLocation;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.accountsetup.AccountDataSource;
import com.prilenia.accountsetup.AccountDataSourceImpl;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.utils.Func1NonNull;

import rx.Observable;
import rx.functions.Action1;

public class UpdateLocationPresenterImpl extends BasePresenter<UpdateLocationView> implements UpdateLocationPresenter {
  private final AccountDataSource locationRepository = new AccountDataSourceImpl();

  /**
   * Number of saves still running; zero or less allows closing.
   */
  private int pendingCount;
  private boolean finishRequested;

  UpdateLocationPresenterImpl(UpdateLocationView view) {
    super(view);
    setDataActive(false);
  }

  private void finishIfReady() {
    // Closes only while started; otherwise onViewResumed closes on return.
    if (finishRequested && pendingCount <= 0) {
      if (isStarted()) {
        // Hides the progress that incrementPending showed before closing.
        showProgressBar(false);
        presenterView.close();
      }
    }
  }

  private void runRequest(Func1NonNull<AccountDataSource, Observable<Boolean>> observableCalc, Action1<Boolean> callback) {
    incrementPending();
    // No schedulers are applied here, so results arrive on whatever thread the repository's
    // observable uses.
    addSubscription(observableCalc.call(locationRepository)
        .subscribe(r -> onRequestSuccess(callback, r), e -> onRequestError(callback, e)));
  }

  private void onRequestSuccess(Action1<Boolean> callback, Boolean r) {
    if (callback != null) {
      callback.call(r);
    }

    decrementPending();
  }

  private void onRequestError(Action1<Boolean> callback, Throwable e) {
    if (callback != null) {
      // Errors report false to the callback, so callers see a failure the same way as a false
      // result.
      callback.call(false);
    }

    decrementPending();
  }

  private void decrementPending() {
    pendingCount--;
    finishIfReady();
  }

  private void incrementPending() {
    if (pendingCount == 0) {
      // Show the progress only when the first request starts
      showProgressBar(true, R.string.loading_protect);
    }

    pendingCount++;
  }

  @Override
  public void saveAccountDataWrapper(AccountDataWrapper data, Action1<Boolean> callback) {
    runRequest((r) -> r.saveAccount(data.toAccountData()), callback);
  }

  @Override
  public void saveLocation(ControllerWeatherRequest.Location location, Action1<Boolean> callback, String address) {
    runRequest((r) -> r.saveLocation(location, address), callback);
  }

  @Override
  public void onFinishRequested() {
    // Close now if no requests are pending, else remember the finish request
    if (pendingCount <= 0) {
      // With no saves started this closes at once; with two pending, the second save to finish
      // closes the screen.
      presenterView.close();
    } else {
      finishRequested = true;
    }
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // Close if a finish was requested and nothing is pending
    if (finishRequested && pendingCount <= 0) {
      presenterView.close();
    }
  }

  @Override
  public void saveGeofence(GeoTag geoTag, Action1<Boolean> callback) {
    // Skipped on new firmware
    if (ControllerUtils.isOnNewFirmware()) {
      // Returns without calling the callback or changing the pending count.
      return;
    }

    runRequest((repo) -> repo.updateGeofence(geoTag), callback);
  }
}
