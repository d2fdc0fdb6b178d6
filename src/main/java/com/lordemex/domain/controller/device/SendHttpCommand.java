/*
 * Sends an EXEC HTTP command for one device service to the current controller. The constructor
 * flattens the list of parameter items into a name-to-value map. execute maps the provided
 * controller to its connection service and builds the request from the action, device id, service
 * and that map. It then sends the request and applies the shared schedulers.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.models.HttpCommand;
import com.lordemex.data.service.mios.http.controller.models.RequestType;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SendHttpCommand implements UseCase<Object> {
    private String action;
    private String deviceId;
    private String serviceName;
    /**
     * Duplicate names keep the last value, because put replaces earlier entries; items (a,1) then
     * (a,2) leave a→2. A null list leaves the map empty.
     */
    private Map<String, Object> parameters = new HashMap<>();

    public SendHttpCommand(String action,
                           String deviceId,
                           String serviceName,
                           List<ControlStateCommandParametersItem> parameters) {
        this.action = action;
        this.deviceId = deviceId;
        this.serviceName = serviceName;

        if(parameters != null)
            for(ControlStateCommandParametersItem parameter : parameters)
                this.parameters.put(parameter.name, parameter.value);
    }

    @Override
    public Observable<Object> execute() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> sendCommandToDevice(connectionService))
                .compose(RxUtils.applySchedulers());
    }

    private Observable sendCommandToDevice(ControllerConnectionService connectionService) {
        // Built inside flatMap, so a new request object is made for each controller emission.
        HttpCommand.Request cmd = new HttpCommand.HttpRequestBuilder()
                .setRequestType(RequestType.EXEC)
                .setAction(action)
                .setDeviceId(deviceId)
                .setService(serviceName)
                .setParams(parameters)
                .create();

        return connectionService.sendCommandToDevice(cmd);
    }
}
