/*
 * Emits device lists for the current controller. Each controller from ControllerSource is mapped
 * to its user data provider, with null controllers and providers skipped. flatMap merges the
 * device streams of every provider seen so far, and the whole chain is subscribed on the io
 * scheduler.
 */
package com.lordemex.domain.devices;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.connection.ControllerSource;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserDevicesUseCase implements UseCase<List<Device>>
{
  @Override
  public Observable<List<Device>> execute()
  {
    return new ControllerSource()
      .execute()
      .filter(ObjectUtils::nonNull)
      .map(Controller::getUserDataProvider)
      .filter(ObjectUtils::nonNull)
      .flatMap(UserDataProvider::getUserDataDevices)
      .subscribeOn(Schedulers.io());
  }
}
