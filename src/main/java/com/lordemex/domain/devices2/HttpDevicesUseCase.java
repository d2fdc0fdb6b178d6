package com.lordemex.domain.devices2;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.utils.DeviceUtils;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import l.e_2;

/**
 * Turns the user-data device list into HttpDevice objects, skipping a null list before the
 * conversion runs.
 */
public class HttpDevicesUseCase implements UseCase<List<HttpDevice>>
{
  @Override
  public e_2<List<HttpDevice>> execute()
  {
    return new UserDevicesUseCase()
      .execute()
      .C(ObjectUtils::nonNull)
      .W(DeviceUtils::devicesListToHttpDevices);
  }
}
