/*
 * Holds one row of the permission list: the permission, the listener that receives its taps, and
 * the resource IDs the row shows as its title and description.
 */
package com.prilenia.ui8.account.users.details.type;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.configuration.Identity;

public class PermissionItem {

    /**
     * handle picks the permission, while onPermissionDetails asks for its explanation.
     */
    public interface PermissionItemListener extends ValueHandler<Identity.Permission> {
        void onPermissionDetails(Identity.Permission id);
    }

    /**
     * The fragment passes its presenter here, so handle and onPermissionDetails reach
     * PermissionListPresenterImpl.
     */
    public final PermissionItemListener listener;
    public final Identity.Permission permission;
    /**
     * Boxed, holding whatever RoleResources returned for this permission.
     */
    public final Integer titleResId;
    public final Integer descriptionResId;

    public PermissionItem(Identity.Permission permission,
                          PermissionItemListener listener,
                          Integer titleResId,
                          Integer descriptionResId) {
        this.permission = permission;
        this.listener = listener;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }
}
