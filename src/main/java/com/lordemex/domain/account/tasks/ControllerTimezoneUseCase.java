/*
 * Asks the current controller for its timezone information and never fails. A missing controller
 * or any request error yields an empty SysInfoModel.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.account.SysInfoModel;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Get the timezone for current controller
 */
public class ControllerTimezoneUseCase implements UseCase<SysInfoModel> {

    @Override
    public Observable<SysInfoModel> execute() {
        final Controller controller = Injection.provideController();
        if (controller == null) {
            // With no controller, a default SysInfoModel is emitted, matching what the error path
            // produces.
            return Observable.just(new SysInfoModel());
        } else {
            // Wrapping the controller in just and flatMap moves the request inside the stream, so
            // an exception thrown while starting it reaches onErrorReturn as well.
            return Observable.just(controller)
                    .flatMap(c -> c.getControllerConnectionService().executeControllerRequest(ControllerRequests::getControllerTimezone))
                    .onErrorReturn(e -> new SysInfoModel())
                    .compose(RxUtils.applyNewThread());
        }
    }
}
