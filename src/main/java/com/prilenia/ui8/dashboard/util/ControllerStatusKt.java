/*
 * Static helpers that classify controllers from configuration data. One maps optional controller
 * details and a device-type code to the status shown for a controller item. The other tells
 * whether a Wi-Fi controller record is a Linux-firmware unit of the Atom or Plug Hub subtype.
 */
package com.prilenia.ui8.dashboard.util;

import com.prilenia.ui8.controllers.status.ControllerItemStatus;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.LinuxSubType;
import com.lordemex.data.service.mios.models.configuration.UnitType;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerStatusKt {

    /**
     * details may be null. With null details and pkDeviceType "7", the backup check fails and the
     * NMA status is null, so the result is OFFLINE.
     */
    public static final ControllerItemStatus resolveControllerStatus(Controller.Details details, String pkDeviceType) {
        Intrinsics.checkNotNullParameter(pkDeviceType, "pkDeviceType");
        int nmaFlag = 0;
        if (details != null) {
            Integer isNMAController = details.isNMAController;
            if (isNMAController != null && isNMAController.intValue() == 1) {
                nmaFlag = 1;
            }
        }

        ControllerItemStatus status;
        // Only controllers with isNMAController equal to 1, or with device type "7", get a real
        // status; all others get NONE.
        if (nmaFlag == 0 && !Intrinsics.areEqual(pkDeviceType, "7")) {
            status = ControllerItemStatus.NONE;
        } else {
            Integer nmaStatus = null;
            String controllerStatus;
            if (details == null) {
                controllerStatus = null;
            } else {
                controllerStatus = details.statusController;
            }
            // A backup or restore that is started or in process is shown as a firmware update and
            // takes precedence over the online flag.
            if (Intrinsics.areEqual(controllerStatus, BroadcastWs.BackupOrRestoreStatus.started.toString()) ? true : Intrinsics.areEqual(controllerStatus, BroadcastWs.BackupOrRestoreStatus.process.toString())) {
                status = ControllerItemStatus.UPDATE_FIRMWARE;
            } else {
                if (details != null) {
                    nmaStatus = details.nmaControllerStatus;
                }
                // Only 1 gives ONLINE; 0, null or any other number gives OFFLINE.
                status = nmaStatus != null && nmaStatus.intValue() == 0 ? ControllerItemStatus.OFFLINE : nmaStatus != null && nmaStatus.intValue() == 1 ? ControllerItemStatus.ONLINE : ControllerItemStatus.OFFLINE;
            }
        }
        return status;
    }


    /**
     * Both codes are compared as strings. A null wifi gives false: the first comparison fails, and
     * && stops before the subtype is read.
     */
    public static final boolean isLinuxAtomOrPlugHub(ControllerWifi wifi) {
        return Intrinsics.areEqual((wifi == null ? null : wifi.pK_DeviceType), String.valueOf(UnitType.LINUX_FW.getType())) && (Intrinsics.areEqual(wifi.pK_DeviceSubType, String.valueOf(LinuxSubType.ATOM.getSubType())) || Intrinsics.areEqual(wifi.pK_DeviceSubType, String.valueOf(LinuxSubType.PLUG_HUB.getSubType())));
    }
}
