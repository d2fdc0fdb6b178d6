/*
 * Removes a controller with the request built by BaseControllerUseCase.execute. Called through
 * execute, its installation PK stays "0", because no lookup is done here as it is on the assign
 * path.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;

import rx.Observable;

public class RemoveControllerUseCase extends BaseControllerUseCase {

  public RemoveControllerUseCase(final String controllerPk,
                                 final String macAddress) {
    super(controllerPk, macAddress);
  }

  @Override
  protected Observable<Void> executeRequest(final AssignControllerRequest.Request request) {
    return getCredentialsService() != null
        ? this.getCredentialsService().removeController(request)
        : Observable.error(new NullPointerException("null credentials service"));
  }
}
