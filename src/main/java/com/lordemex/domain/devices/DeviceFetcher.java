/*
 * Resolves a device by id, first loading another controller's unit data when the requested
 * controller is not the current one. DeviceRepository serves the lookup and UnitRepository the
 * loading. The current controller is read from Injection on each getDevice call.
 */
package com.lordemex.domain.devices;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceFetcher {
   private final DeviceRepository deviceRepository;
   private final UnitRepository unitRepository;

   public DeviceFetcher(DeviceRepository deviceRepository, UnitRepository unitRepository) {
      Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
      Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");
      this.deviceRepository = deviceRepository;
      this.unitRepository = unitRepository;
   }

   /**
    * Called through Observable.defer, so getDeviceByName runs only after saveUnitDetails completes
    * rather than while the chain is being built.
    */
   private static final ObservableSource fetchDeviceDeferred(DeviceFetcher deviceFetcher, String deviceId) {
      Intrinsics.checkNotNullParameter(deviceFetcher, "this$0");
      Intrinsics.checkNotNullParameter(deviceId, "$deviceId");
      return deviceFetcher.deviceRepository.getDeviceByName(deviceId);
   }

   public final Observable<DeviceWithStaticData> getDevice(String deviceId, String controllerId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(controllerId, "controllerId");
      Controller controller = Injection.provideController();
      Observable device;
      // The key comparison is case-sensitive; a null current controller compares as null and never
      // matches the non-null controllerId, so it takes the loading branch.
      if(StringsKt.equals(controller == null ? null : controller.getControllerKey(), controllerId, false)) {
         // Same controller: the repository is queried directly, with no unit load.
         device = this.deviceRepository.getDeviceByName(deviceId);
      } else {
         // A device of another controller is looked up only after that controller's unit data is loaded.
         device = this.unitRepository.saveUnitDetails(controllerId, null, false).andThen(Observable.defer(() -> fetchDeviceDeferred(this, deviceId)));
         Intrinsics.checkNotNullExpressionValue(device, "{\n            unitReposi\u2026ce(deviceId) })\n        }");
      }
      return device;
   }

}
