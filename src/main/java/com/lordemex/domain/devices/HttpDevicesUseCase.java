/*
 * Turns each device list from UserDevicesUseCase into HttpDevice models through DeviceUtils, first
 * dropping null lists so the converter only receives non-null input, with one output per remaining
 * upstream list.
 */
package com.lordemex.domain.devices;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.utils.DeviceUtils;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class HttpDevicesUseCase implements UseCase<List<HttpDevice>>
{
  @Override
  public Observable<List<HttpDevice>> execute()
  {
    return new UserDevicesUseCase()
      .execute()
      .filter(ObjectUtils::nonNull)
      .map(DeviceUtils::devicesListToHttpDevices);
  }
}
