/*
 * Changes the current controller's secure mode in a fixed order. It sets the secure unit state,
 * then writes secure_mode_confirmation as 1, and when turning secure mode on it also writes
 * UnsafeLua and then EnableUPnP as 0. Each step runs in flatMap on the previous step's emission,
 * so an error or an empty result stops the later writes.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SecureModeSetter implements UseCase<Void> {

    /**
     * true turns secure mode on and triggers the two extra variable writes; false only sets the
     * unit state and the confirmation.
     */
    private final boolean secure;

    public SecureModeSetter(boolean secure){
        this.secure = secure;
    }

    private Observable<Void> applySecureUnitState(ControllerRequests controllerRequests) {
        return controllerRequests.setSecureUnitState(secure);
    }

    /**
     * When secure is false, the received value is passed on unchanged and no further variables are
     * written.
     */
    private Observable disableUnsafeSettings(final ControllerConnectionService connectionService, Void none) {
        if(secure) {
            return connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "UnsafeLua", "0"))
                    .flatMap(ignored -> connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "EnableUPnP", "0")));
        }
        return Observable.just(none);
    }

    private Observable applySecureModeChanges(Controller controller) {

        final ControllerConnectionService connectionService = controller.getControllerConnectionService();

        // secure_mode_confirmation is written as 1 whether secure mode is being turned on or off.
        return connectionService.executeControllerRequest(controllerRequests -> applySecureUnitState(controllerRequests))
                .flatMap(none -> connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "secure_mode_confirmation", "1")))
                .flatMap(none -> disableUnsafeSettings(connectionService, none));

    }

    @Override
    public Observable<Void> execute(){
        return Injection.provideNonNullController()
                .flatMap(controller -> applySecureModeChanges(controller))
                .compose(RxUtils.applySchedulers());
    }

}
