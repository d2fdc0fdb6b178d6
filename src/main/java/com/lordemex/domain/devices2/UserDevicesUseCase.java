package com.lordemex.domain.devices2;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.connection.ControllerSource;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import l.e_2;
import l.s.a_2;

/**
 * Emits the user-data devices of the current controller, skipping a missing controller or a
 * missing user-data provider before any device lookup is made.
 */
public class UserDevicesUseCase implements UseCase<List<Device>>
{
  @Override
  public e_2<List<Device>> execute()
  {
    return new ControllerSource()
      .execute()
      .C(ObjectUtils::nonNull)
      .W(Controller::getUserDataProvider)
      .C(ObjectUtils::nonNull)
      .H(UserDataProvider::getUserDataDevices)
      .w0(a_2.c());
  }
}
