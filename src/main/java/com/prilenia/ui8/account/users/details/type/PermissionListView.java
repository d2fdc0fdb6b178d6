/*
 * Lists the calls the permission presenter makes on its screen: show the list of levels, report a
 * chosen level, and ask for one level's details.
 */
package com.prilenia.ui8.account.users.details.type;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.List;

public interface PermissionListView extends MainView {

    void setPermissions(List<Identity.Permission> permissions);

    void notifyPermissionSelected(Identity.Permission permission);

    void notifyPermissionDetailRequested(Identity.Permission permission);
}
