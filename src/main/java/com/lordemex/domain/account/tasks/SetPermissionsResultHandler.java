/*
 * Shared stateless mapper: it casts the result to SetPermissionsRequest.Response, passes it to
 * SetUserPermissionsAction.logPermissionsSet, and returns null. Downstream therefore sees null in
 * place of the response.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.service.mios.models.account.SetPermissionsRequest;

import rx.functions.Func1;

public final class SetPermissionsResultHandler implements Func1 {
    public static final SetPermissionsResultHandler INSTANCE = new SetPermissionsResultHandler();
    private SetPermissionsResultHandler() {
    }

    @Override
    public final Object call(Object object) {
        SetUserPermissionsAction.logPermissionsSet((SetPermissionsRequest.Response) object);
        return null;
    }
}
