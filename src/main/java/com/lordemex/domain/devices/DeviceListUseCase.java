/*
 * Wraps the device repository's current list in a Single for callers that expect a reactive
 * result.
 */
package com.lordemex.domain.devices;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListUseCase {
   private final DeviceRepository deviceRepository;

   public DeviceListUseCase(DeviceRepository deviceRepository) {
      Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
      this.deviceRepository = deviceRepository;
   }

   /**
    * The list is read when this method is called, not on subscription, so every subscriber of the
    * returned Single gets that same snapshot; args is used only for its non-null check.
    */
   public Single<List<DeviceWithStaticData>> listCurrentDevices(Unit args) {
      Intrinsics.checkNotNullParameter(args, "args");
      Single devices = Single.just(this.deviceRepository.getDeviceList());
      Intrinsics.checkNotNullExpressionValue(devices, "just(deviceRepository.getCurrentDevices())");
      return devices;
   }

}
