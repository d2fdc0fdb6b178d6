/*
 * Callbacks from the add-voice-assistant presenter to its screen: show the loaded config, show one
 * assistant's setup URL (which may be empty), or report that loading failed.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationConfigData;

import org.jetbrains.annotations.NotNull;

public interface AddVoiceAssistantView extends MainView {
    void showConfig(@NotNull VoiIntegrationConfigData config);

    void showConfigUrl(@NotNull String assistantName, @NotNull String url);

    void showLoadingError();
}
