/*
 * Turns technical support off in two stages. The controller-level disable request runs first, then
 * TechSupportToggleAction makes the session-key-authenticated disable call through
 * MiosAuthSupport.
 */
package com.lordemex.domain.techsupport;

import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.MiosAuthSupport;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;

import rx.Observable;

public class DisableTechSupportAction extends TechSupportToggleAction {
    @Override
    Observable<Void> runOnController(ControllerConnectionService connectionService) {
        return connectionService.executeTechnicalSupportRequest(
                TechnicalSupportRequests::disableTechnicalSupport);
    }

    @Override
    Observable<Void> runWithAuth(MiosAuthSupport support) {
        return support.disableTechnicalSupport();
    }
}
