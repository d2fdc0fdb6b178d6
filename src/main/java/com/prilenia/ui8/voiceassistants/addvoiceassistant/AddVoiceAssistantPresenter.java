/*
 * Loads the voice integration's configuration in two chained requests and turns it into a setup
 * URL for each assistant the view asks about. The constructor starts loadIntegrations. Its success
 * handler finds the entry named "voi_control" and passes that entry's key to loadConfig, whose
 * result is cached in voiIntegrationConfig and shown. handle later reads the cache to build the
 * URL for a chosen assistant, and onViewResumed shows the cache again. Each request is registered
 * with addDisposable, and each failure hides the progress bar and shows a loading error.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.cloud.voi.ConfigEntityItem;
import com.lordemex.data.service.mios.models.cloud.voi.ConfigUrlData;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationConfigData;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationItem;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationsListData;
import com.lordemex.domain.usecases.virtual.VoiIntegrationConfigCall;
import com.lordemex.domain.usecases.virtual.VoiIntegrationsListCall;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class AddVoiceAssistantPresenter extends BasePresenter<AddVoiceAssistantView>
        implements AddVoiceAssistantListener {
    private void loadConfig(String uuid) {
        // The spinner is turned on only for this second request, and both the config success path
        // and the config error path turn it off.
        this.showProgressBar(true);

        this.addDisposable((new VoiIntegrationConfigCall(uuid))
                .execute()
                .subscribe((it) -> onConfigLoaded(this, it), err -> onConfigError(this, err)));
    }

    private static final void onConfigLoaded(AddVoiceAssistantPresenter presenter, VoiIntegrationConfigData it) {
        Timber.d("Success config");
        // Stored so onViewResumed and handle can reuse it without reloading.
        presenter.voiIntegrationConfig = it;
        presenter.presenterView.showConfig(it);
        presenter.showProgressBar(false);
    }

    private static final void onConfigError(AddVoiceAssistantPresenter presenter, Throwable err) {
        presenter.showProgressBar(false);
        presenter.presenterView.showLoadingError();

        Timber.e("Error config: " + err.getMessage());
    }

    private static final void onIntegrationsLoaded(AddVoiceAssistantPresenter presenter, VoiIntegrationsListData
            it) {
        // Scans the integrations map in its iteration order and stops at the first value named
        // "voi_control". That entry's map key is the uuid the config call takes.
        Iterator<Map.Entry<String, VoiIntegrationItem>> iterator = it.getIntegrations().entrySet().iterator();
        String uuid = null;
        while (iterator.hasNext()) {
            Map.Entry<String, VoiIntegrationItem> entry = iterator.next();
            if (Intrinsics.areEqual(entry.getValue().getName(), "voi_control")) {
                uuid = entry.getKey();
                break;
            }
        }


        if (uuid != null) {
            presenter.loadConfig(uuid);
        } else {
            // When no entry matches, this throws from inside the success handler, no config
            // request is made and the view is not called.
            throw new RuntimeException("VOI integration not found");
        }


    }

    private static final void onIntegrationsError(AddVoiceAssistantPresenter presenter, Throwable err) {
        presenter.showProgressBar(false);
        presenter.presenterView.showLoadingError();

        Timber.e("Error list: " + err.getMessage());
    }

    private void loadIntegrations() {
        this.addDisposable((new VoiIntegrationsListCall()).execute()
                .subscribe((it) -> onIntegrationsLoaded(this, it),
                        err -> onIntegrationsError(this, err)));
    }

    @Override
    public void handle(@NotNull String item) {
        // Looks up the public config entry keyed by the assistant name. A missing config, map or
        // entry leaves configUrlData null.
        VoiIntegrationConfigData config = this.voiIntegrationConfig;
        ConfigUrlData configUrlData = null;
        if (config != null) {
            Map<String, ConfigUrlData> configPublic = config.getConfigPublic();
            if (configPublic != null) {
                configUrlData = configPublic.get(item);
            }
        }
        VoiIntegrationConfigData entityConfig = this.voiIntegrationConfig;
        String userKey;
        ConfigEntityItem configEntity;
        // If the config, the entity or the user key is missing, the user key falls back to empty,
        // so the placeholder is still replaced, with nothing.
        if (entityConfig == null || (configEntity = entityConfig.getConfigEntity()) == null
                || (userKey = configEntity.getUserKey()) == null) {
            userKey = "";
        }

        // The user key replaces its placeholder in the public config URL
        String url = "";
        if (configUrlData != null) {
            String configUrl = configUrlData.getConfigUrl();
            if (configUrl != null) {
                // Replaces every "{userKey}" case-sensitively; for example, "a/{userKey}/b" with
                // key "k1" becomes "a/k1/b".
                String replaced = StringsKt.replace(configUrl, userKeyPlaceholder, userKey, false);
                if (replaced != null) {
                    url = replaced;
                }
            }
        }

        // The view always receives a URL. It is empty when no config has loaded yet or the
        // assistant has no entry or URL.
        this.presenterView.showConfigUrl(item, url);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        VoiIntegrationConfigData config = this.voiIntegrationConfig;
        if (config != null) {
            // Before the first successful config load, nothing is shown here.
            this.presenterView.showConfig(config);
        }

    }

    public AddVoiceAssistantPresenter(@NotNull AddVoiceAssistantView view) {
        super(view);
        // The request chain starts as soon as the presenter is built, not on resume.
        this.loadIntegrations();
    }

    @NotNull
    private final String userKeyPlaceholder = "{userKey}";
    private VoiIntegrationConfigData voiIntegrationConfig;
}
