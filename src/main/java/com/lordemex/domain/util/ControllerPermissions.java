/*
 * Decides whether the current user may receive notifications from a controller. A null controller,
 * or one missing details or servers, is refused. Any non-guest controller is allowed. For a guest
 * controller, the current user's primary key is looked up in the guest permission list, and only a
 * matching entry with the notification-only role denies notifications.
 */
package com.lordemex.domain.util;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;

import java.util.Iterator;

public final class ControllerPermissions {
    public static final boolean canReceiveNotifications(Controller.Complete complete) {
        Identity.Permission permission;
        if (!(complete == null || complete.details == null || complete.servers == null)) {
            if (!(complete instanceof GuestController.Complete)) {
                return true;
            }
            // The first guest entry whose pkUser equals this key decides the result; any later
            // entries for the same user are ignored.
            long currentUserPK = Injection.provideCurrentUserPK();
            GuestController.GuestUsersList permissionsForGuestUsers = ((GuestController.Complete) complete).permissionsForGuestUsers;
            // If there is no permission list, or no entry matches the user, permission stays null
            // and the check below allows notifications.
            if (permissionsForGuestUsers == null) {
                permission = null;
            } else {
                Iterator<GuestController.GuestUserPermission> it = permissionsForGuestUsers.guestUsers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        permission = null;
                        break;
                    }
                    GuestController.GuestUserPermission guestUserPermission = it.next();
                    if (guestUserPermission.pkUser == currentUserPK) {
                        permission = guestUserPermission.permissionRole;
                        break;
                    }
                }
            }
            // Only guests limited to notifications are denied
            if (permission == null || permission != Identity.Permission.UserPermissionNotificationOnly) {
                return true;
            }
        }
        return false;
    }
}
