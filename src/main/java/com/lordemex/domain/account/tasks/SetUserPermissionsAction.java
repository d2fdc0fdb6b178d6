/*
 * Builds a permission change request once, at construction, from a role and optional label ids,
 * and sends it for one account through the last account's credentials service. The server's reply
 * is mapped through SetPermissionsResultHandler, and RxUtils.applySchedulers chooses threads.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.SetPermissionsRequest;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class SetUserPermissionsAction implements UseCase<Void> {

    private final long accountId;
    private final SetPermissionsRequest.Request request;

    public SetUserPermissionsAction(long accountId,
                                    Identity.Permission permission,
                                    List<String> labelsIds) {
        this.accountId = accountId;
        // The request is fixed at construction, so later changes to the labels list passed in are
        // not sent.
        List<SetPermissionsRequest.PermissionItem> permissionItems = buildPermissionItems(permission, labelsIds);
        this.request = new SetPermissionsRequest.Request(permission, permissionItems);
    }

    /**
     * Always returns a list with exactly one item. For the end user role both location values stay
     * null; for any other role the second value is 1 and the third holds the parsed label ids.
     */
    private List<SetPermissionsRequest.PermissionItem> buildPermissionItems(Identity.Permission permission,
                                                                            List<String> labelsIds) {
        List<Long> locations = null;
        Integer allLocations = null;

        if (permission != Identity.Permission.UserPermissionEndUser) {
            // Set for every role except end user, including a null role, which is not equal to the
            // end user constant.
            allLocations = 1;
            if (labelsIds != null) {
                // Label ids arrive as strings and are parsed to longs; a null list leaves the
                // locations null while the second value stays 1.
                locations = ValueConverters.parseLongs(labelsIds);
            }
        }

        List<SetPermissionsRequest.PermissionItem> items = new ArrayList<>();
        items.add(new SetPermissionsRequest.PermissionItem(41L, allLocations, locations));
        return items;
    }

    @Override
    public Observable<Void> execute() {
        // Runs against the last account's credentials service with the PK given at construction,
        // which may be another user's.
        return Injection.provideAccounts().getLastAccount().getCredentialsService()
                .setUserPermissions(accountId, request)
                .map(SetPermissionsResultHandler.INSTANCE)
                .compose(RxUtils.applySchedulers());
    }

    // Hook of SetPermissionsResultHandler: the response carries nothing the caller needs.
    static void logPermissionsSet(SetPermissionsRequest.Response response) {
        Timber.d("User permissions set");
    }
}
