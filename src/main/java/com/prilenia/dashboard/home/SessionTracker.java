/*
 * A single shared instance loads the services status and shares the latest response through a
 * replayed ConnectableObservable. getInstance refreshes the static cmsEnabled flag on every call;
 * that flag decides whether account data, and with it the mailing state, is fetched before the
 * status request. Construction starts a load at once when an account is known; otherwise it waits
 * for an account connection that has a non-empty key. Errors along the way become null values
 * instead of terminating the streams.
 */
package com.prilenia.dashboard.home;

import android.text.TextUtils;

import com.prilenia.ui8.init.ServiceStatusHelper;
import com.lordemex.data.accounts.AccountConnectionState;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.connection.AccountConnectionStateSource;
import com.lordemex.domain.services.ServicesStatusUseCase;

import java.util.Collection;

import rx.Observable;
import rx.observables.ConnectableObservable;

public final class SessionTracker {
  private static SessionTracker instance;

  private static boolean cmsEnabled;

  private ConnectableObservable<ServicesStatusRequest.Response> cachedStatus;

  private static String mailingState;

  /**
   * replay(1) keeps the latest response; the empty subscribe followed by connect starts the
   * request at once, so later subscribers get the cached value. A response without servicesStatus
   * is turned into null.
   */
  private static ConnectableObservable<ServicesStatusRequest.Response> loadStatus() {
    ConnectableObservable<ServicesStatusRequest.Response> status =
        new ServicesStatusUseCase(cmsEnabled, mailingState).execute()
            .onErrorReturn(StatusErrorAction.INSTANCE)
            .map(response -> response == null || response.servicesStatus == null ? null : response)
            .serialize()
            .replay(1);
    status.subscribe();
    status.connect();
    return status;
  }

  /**
   * Uses the legacy map's values when that map is present; a null response gives null.
   */
  private Collection<ServicesStatusRequest.AdditionalServiceStatus> collectAdditionalServices(ServicesStatusRequest.Response response) {
    if (response == null) {
      return null;
    }
    return (response.legacyServicesStatus != null)
            ? response.legacyServicesStatus.values() : response.servicesStatus.values();
  }

  /**
   * Falls back to building a new observable through getStatusObservable when nothing is cached
   * yet.
   */
  private ConnectableObservable<ServicesStatusRequest.Response> getCachedStatus() {
    return (cachedStatus == null) ? getStatusObservable() : cachedStatus;
  }

  public static SessionTracker getInstance() {
    // cmsEnabled is updated on every call, even when the instance already exists, and that changes
    // how later loads behave.
    cmsEnabled = ServiceStatusHelper.hasPowerToConnect();
    if (instance == null) {
      instance = new SessionTracker();
    }
    return instance;
  }

  private SessionTracker() {
    if (Injection.provideAccounts().getLastAccount() == null) {
      new AccountConnectionStateSource().execute()
          .onErrorReturn(AccountErrorAction.INSTANCE)
          .filter(accountConnectionState -> (accountConnectionState != null)
                  && (!TextUtils.isEmpty(accountConnectionState.accountKey)))
          .subscribe(accountConnectionState -> onAccountConnected(accountConnectionState));
    } else {
      loadStatusObservable();
    }
  }

  /**
   * The data argument is not read; mailingState has already been set by the doOnNext step before
   * this runs.
   */
  private Observable<ServicesStatusRequest.Response> fetchStatusForAccount(AccountData data) {
    return (cachedStatus = loadStatus());
  }

  private void onAccountConnected(AccountConnectionState result) {
    getStatusObservable();
  }

  private Observable<ServicesStatusRequest.Response> loadStatusObservable() {
    // With CMS enabled, account data is loaded first and its mailing state saved, so that
    // loadStatus passes it to the status request.
    if (cmsEnabled) {
      return new AccountDataUseCase().execute()
          .doOnNext(data -> {
            if ((data != null) && (data.mailing != null)) {
              SessionTracker.mailingState = data.mailing.state;
            }
          })
          .flatMap(data -> fetchStatusForAccount(data));
    }
    return getStatusObservable();
  }

  public Observable<Collection<ServicesStatusRequest.AdditionalServiceStatus>> getServicesCollection() {
    // Maps each response to its service list; a null response gives a null collection.
    return getCachedStatus().refCount().map(response -> collectAdditionalServices(response));
  }

  public Observable<ServicesStatusRequest.Response> getServicesStatus() {
    return getCachedStatus().refCount();
  }

  public void refreshStatus() {
    // Calls connect on the cached observable, or on a new one from getStatusObservable when
    // nothing is cached.
    getCachedStatus().connect();
  }

  public ConnectableObservable<ServicesStatusRequest.Response> getStatusObservable() {
    // With CMS enabled but no mailing state yet, the account data chain is published without being
    // cached; otherwise loadStatus starts a request and caches it.
    if ((mailingState == null) && (cmsEnabled)) {
      return loadStatusObservable().publish();
    }
    return (cachedStatus = loadStatus());
  }

  // A failed status request yields no response.
  static ServicesStatusRequest.Response onStatusError(Throwable e) {
    return null;
  }

  // A failed connection state lookup yields no state.
  static AccountConnectionState onAccountStateError(Throwable e) {
    return null;
  }
}
