package com.lordemex.domain.controller2;

import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;

import l.e_2;

/**
 * Removes a controller with the request built by the base class, installation PK "0".
 */
public class RemoveControllerUseCase extends BaseControllerUseCase {

  public RemoveControllerUseCase(final String controllerPk,
                                 final String macAddress) {
    super(controllerPk, macAddress);
  }

  @Override
  protected e_2<Void> executeRequest(final AssignControllerRequest.Request request) {
    return getCredentialsService() != null
        ? this.getCredentialsService().removeController(request)
        : e_2.B(new NullPointerException("null credentials service"));
  }
}
