/*
 * Operations the firmware update presenter needs from its view: showing the confirm and
 * in-progress dialogs, setting the version text and updating flag, and opening the controllers
 * list.
 */
package com.prilenia.dashboard.fragments.firmwareupdate;

import com.prilenia.presenter.MainView;

import rx.functions.Action0;
import rx.functions.Action1;

public interface FirmwareUpdateView extends MainView {

    void showUpdateConfirmDialog(Action1<Boolean> callback);

    void setVersionText(String version);

    void showUpdateInProgressDialog(Action0 action);

    void setUpdating(boolean updating);

    void openControllersList();
}
