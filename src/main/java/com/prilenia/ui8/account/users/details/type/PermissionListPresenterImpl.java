/*
 * Supplies a fixed set of permission levels to the list view and forwards row events back to it.
 * The constructor flag chooses the set. With the flag the levels are end user, power user, viewer
 * and notification-only, in that order; without it, only the first three. A fresh list is sent on
 * every onViewResumed, and handle and onPermissionDetails pass the permission straight to the
 * view's notify methods.
 */
package com.prilenia.ui8.account.users.details.type;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionListPresenterImpl extends BasePresenter<PermissionListView> implements PermissionListPresenter {

    /**
     * The constructor overwrites this initial value, so the caller's flag always decides.
     */
    private boolean hasNotificationType = true;

    PermissionListPresenterImpl(PermissionListView permissionView, boolean notification) {
        super(permissionView);
        hasNotificationType = notification;
    }

    private List<Identity.Permission> getAvailablePermissions() {
        if (hasNotificationType) {
            Identity.Permission[] permissions = {
                    Identity.Permission.UserPermissionEndUser,
                    Identity.Permission.UserPermissionPowerUser,
                    Identity.Permission.UserPermissionViewer,
                    Identity.Permission.UserPermissionNotificationOnly
            };

            // Unmodifiable, so the view cannot change it; each call builds a new but equal list,
            // which the fragment's equals check recognises.
            return Collections.unmodifiableList(Arrays.asList(permissions));
        } else {
            Identity.Permission[] permissions = {
                    Identity.Permission.UserPermissionEndUser,
                    Identity.Permission.UserPermissionPowerUser,
                    Identity.Permission.UserPermissionViewer
            };

            return Collections.unmodifiableList(Arrays.asList(permissions));
        }
    }

    @Override
    public void handle(Identity.Permission permission) {
        presenterView.notifyPermissionSelected(permission);
    }

    @Override
    public void onPermissionDetails(Identity.Permission id) {
        presenterView.notifyPermissionDetailRequested(id);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Pushed on every resume; the fragment does nothing when this list equals the previous
        // one.
        presenterView.setPermissions(getAvailablePermissions());
    }
}
