/*
 * Assigns a controller to the current account and then records it locally. The base class's
 * execute calls executeRequest, which first looks up an installation PK, falling back to "0" on
 * error. It rebuilds the request with that PK and routes it by controller PK, so some PKs first
 * have their MAC synced through SyncMacToAtomUseCase. After the assign call,
 * AssignedControllerMapper loads the controller list, and ControllerListHandler passes it to
 * onControllersLoaded. That method finds the controller by device PK and creates it on the last
 * account.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;

import java.util.List;

import rx.Observable;

public class AssignControllerUseCase extends BaseControllerUseCase {

  public AssignControllerUseCase(final String controllerPk,
                                 final String macAddress) {
    super(controllerPk, macAddress);
  }

  /**
   * Runs the assign call, then loads the controller list and hands it to onControllersLoaded. If
   * the controller is missing there, the exception thrown inside map reaches the subscriber as an
   * error of the returned Observable.
   */
  private Observable<? extends Void> assignAndStoreController(AssignControllerRequest.Request request) {
    return getCredentialsService()
        .assignController(request)
        .compose(RxUtils.applySchedulers())
        .flatMap(aVoid -> new AssignedControllerMapper().execute())
        .map(new ControllerListHandler(this));
  }

  // Controller PKs in this range first get their MAC synced to Atom, errors of that step are ignored
  private Observable<? extends Void> assignControllerRouted(AssignControllerRequest.Request request) {
    // A PK that cannot be parsed becomes 0, which is outside the range and goes straight to
    // assignment. Both bounds are exclusive: 75000000 takes the sync branch, while 70000000 and
    // 85000000 do not.
    int controllerPk = ParseUtils.safeParseInteger(request.devicePk, 0);
    if ( controllerPk > 70000000 && controllerPk < 85000000) {
      // flatMap runs the assignment once for each item the sync emits, including the null that
      // replaces an error.
      return new SyncMacToAtomUseCase(request.devicePk, request.macAddress)
          .execute()
          .onErrorReturn(ErrorIgnoringAction.INSTANCE)
          .flatMap((v) ->  retryAssignController(request, v));
    } else {
      return assignAndStoreController(request);
    }
  }

  /**
   * Linear scan that returns the first entry whose pKDevice equals this use case's device PK. It
   * returns null when the list is null, empty or has no match, and it needs a non-null device PK,
   * since equals is called on it.
   */
  private Controller.Simple findAssignedController(final List<Controller.Simple> list) {
    Controller.Simple assignedController = null;
    if (null != list && list.size() > 0) {
      final int length = list.size();
      int i = 0;
      while (i < length) {
        final Controller.Simple next = list.get(i);
        if (this.getDevicePk().equals(next.pKDevice)) {
          assignedController = next;
          break;
        }
        ++i;
      }
    }
    return assignedController;
  }

  /**
   * Throwing here makes an unmatched controller fail the assignment chain instead of completing
   * silently.
   */
  private void createAssignedController(final Controller.Simple assignedController) {
    if (null == assignedController) {
      throw new RuntimeException("The newly assigned controller could not be found");
    }
    Injection.provideAccounts().getLastAccount().createController(assignedController);
  }

  /**
   * Discards the Void from the MAC sync and repeats the normal assign-and-store path with the same
   * request.
   */
  private Observable<? extends Void> retryAssignController(AssignControllerRequest.Request request, Void aVoid) {
    return assignAndStoreController(request);
  }

  /**
   * Replaces the "0" placeholder that BaseControllerUseCase.execute puts in the request with the
   * looked-up installation PK, and keeps the device PK and MAC.
   */
  private Observable<? extends Void> assignWithResolvedPk(final AssignControllerRequest.Request r,
                                                   final String resolvedInstallationPk) {
    return assignControllerRouted(new AssignControllerRequest.Request(resolvedInstallationPk,
        r.devicePk, r.macAddress));
  }

  @Override
  protected Observable<Void> executeRequest(final AssignControllerRequest.Request request) {
    // If the PK lookup fails, "0" is used, the same value as InstallationPkUseCase's own default,
    // so the assignment still goes ahead.
    return getCredentialsService() != null
        ? new InstallationPkUseCase()
        .execute()
        .onErrorReturn(throwable -> "0")
        .flatMap(installationPk -> assignWithResolvedPk(request,
            installationPk))
        .compose(RxUtils.applySchedulers())
        : Observable.error(new NullPointerException("null credentials service"));
  }

  /**
   * Public so that ControllerListHandler can call it. It returns null because the chain only
   * signals completion.
   */
  public Void onControllersLoaded(final List<Controller.Simple> controllers) {
    createAssignedController(this.findAssignedController(controllers));
    return null;
  }
}
