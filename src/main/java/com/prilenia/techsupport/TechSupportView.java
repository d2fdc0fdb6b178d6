/*
 * Lists the callbacks the tech-support presenter uses to update its screen: support state, busy
 * and refresh indicators, firmware version, SSH key, controller key and connection details.
 */
package com.prilenia.techsupport;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.controller.ControllerConnectionType;

public interface TechSupportView extends MainView {
    void setSupportEnabled(boolean enabled);

    void setBusy(boolean busy);

    void showDiscoveryState(boolean discofered, boolean hasKeys);

    void showFirmwareVersion(String firmwareVersion);

    void showControllerKey();

    void copySshKey(String sshKey);

    void showSshKey(String sshKey);

    void showConnectionType(ControllerConnectionType connectionType);

    void setRefreshing(boolean enabled);

    void showContent();
}
