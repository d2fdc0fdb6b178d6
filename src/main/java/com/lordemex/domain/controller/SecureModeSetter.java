package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class SecureModeSetter implements UseCase<Void> {

    private final boolean secure;

    public SecureModeSetter(boolean secure){
        this.secure = secure;
    }

    /**
     * Sets the unit's secure state first, then records the confirmation flag, then, only when
     * enabling secure mode, turns off further settings. Each step starts only after the previous
     * one emits.
     */
    private e_2 applySecureUnitState(ControllerRequests controllerRequests) {
        return controllerRequests.setSecureUnitState(secure);
    }

    private e_2 disableUnsafeSettings(final ControllerConnectionService connectionService, Void none) {
        // UnsafeLua is turned off before EnableUPnP. When secure is false the incoming value is
        // passed through and nothing else is written.
        if(secure) {
            return connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "UnsafeLua", "0"))
                    .H(none2 -> connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "EnableUPnP", "0")));
        }
        return e_2.T(none);
    }

    private e_2 applySecureModeChanges(Controller controller) {

        final ControllerConnectionService connectionService = controller.getControllerConnectionService();

        return connectionService.executeControllerRequest(controllerRequests -> applySecureUnitState(controllerRequests))
                .H(none -> connectionService.executeVariableRequest(userDataVariableRequests -> userDataVariableRequests.setVariable(null, null, "secure_mode_confirmation", "1")))
                .H(none -> disableUnsafeSettings(connectionService, none));

    }

    @Override
    public e_2<Void> execute(){
        return Injection.provideNonNullController()
                .H(controller -> applySecureModeChanges(controller))
                .e(RxUtils.applySchedulers());
    }

}
