/*
 * Sends an EXEC command that installs a plugin, built from the given action and service names and
 * a params map. The map holds PluginNum and, when given, Version. The command goes to the last
 * account's last controller, not to the controller from Injection.provideController. The reply is
 * emitted on RxUtils schedulers.
 */
package com.lordemex.domain.plugins;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.HttpCommand;
import com.lordemex.data.service.mios.http.controller.models.RequestType;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PluginInstallCommand implements UseCase<Object> {
    private String action;
    private String service;
    private String pluginNum;
    /**
     * Filled once in the constructor and passed to every command that execute builds.
     */
    private Map<String, Object> params = new HashMap<>();


    public PluginInstallCommand(String pluginNum, String service, String action, String version) {
        this.action = action;
        this.service = service;

        this.params.put("PluginNum", pluginNum);

        // A null or empty version leaves Version out, so the command then carries only PluginNum.
        if(version != null && !version.isEmpty()) {
            this.params.put("Version", version);
        }

        this.pluginNum = pluginNum;
    }


    @Override public Observable<Object> execute() {
        return Injection.provideAccounts()
                .getLastAccount()
                .getLastController()
                .getControllerConnectionService()
                .sendCommand(
                        new HttpCommand.HttpRequestBuilder().setRequestType(RequestType.EXEC)
                                .setAction(action)
                                .setService(service)
                                .setParams(params)
                                .create())
                .compose(RxUtils.applySchedulers());
    }
}
