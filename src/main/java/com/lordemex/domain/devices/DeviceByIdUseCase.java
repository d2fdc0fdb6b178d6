/*
 * Looks up one device by id in the list that DevicesWithStaticDataUseCase emits, re-running the
 * lookup each time that list is emitted again.
 */
package com.lordemex.domain.devices;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class DeviceByIdUseCase implements UseCase<DeviceWithStaticData>
{
  private final String deviceId;

  public DeviceByIdUseCase(String deviceId)
  {
    this.deviceId = deviceId;
  }

  /**
   * Scans the list in order and returns the first item whose device id equals deviceId; it returns
   * null for a null list or no match, so subscribers can receive null. deviceId must be non-null
   * or equals throws.
   */
  private DeviceWithStaticData findDevice(List<DeviceWithStaticData> data)
  {
    if (data != null)
    {
      for (DeviceWithStaticData item : data)
      {
        if (deviceId.equals(item.getDevice().id))
        {
          return item;
        }
      }
    }

    return null;
  }

  @Override
  public Observable<DeviceWithStaticData> execute()
  {
    return new DevicesWithStaticDataUseCase()
      .execute()
      .map(this::findDevice)
      .compose(RxUtils.applySchedulers());
  }
}
