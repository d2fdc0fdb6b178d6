/*
 * Emits true when the first installed-plugins list contains a plugin whose id equals pluginId, and
 * false otherwise.
 */
package com.lordemex.domain.plugins;

import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.devices.InstalledPluginsUseCase;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class PluginInstalledCheck implements UseCase<Boolean> {
    private long pluginId;

    public PluginInstalledCheck(long pluginId) {
        this.pluginId = pluginId;
    }

    private Boolean matchesPluginId(InstalledPlugin plugin) {
        // A pluginId of 0 never matches, so a check built with 0 always emits false.
        return pluginId != 0 && plugin.id == pluginId;
    }

    @SuppressWarnings("unchecked")

    @Override public Observable<Boolean> execute() {
        return new InstalledPluginsUseCase().execute()
                .first()
                .flatMap(plugins -> Observable.from(plugins))
                .filter(this::matchesPluginId)
                .toList()
                .map(list -> list.size() > 0)
                .onErrorReturn(err -> false)
                .compose(RxUtils.applySchedulers());
    }
}
