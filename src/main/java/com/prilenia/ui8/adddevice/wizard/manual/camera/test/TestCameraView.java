/*
 * Screen contract the presenter drives. The presenter reads entered credentials through
 * getCredentials and pushes rooms, IP, names, status and Save state back. It triggers navigation
 * with goToNextStep or finish, and reports missing-field lists through an inherited
 * onItemsChanged.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.List;

public interface TestCameraView extends MainView, EnumSelectionListener<CameraSetupField> {

    void finish();

    void showRooms(List<Room> rooms, int position);

    void setSaveEnabled(boolean enabled);

    void showLoading();

    void setIp(String ip);

    void setStatus(VisibilityState state);

    void setCameraName(String cameraName);

    void hideKeyboard();

    void goToNextStep();

    TestCameraCredentials getCredentials();

    void showRetry();

    void showPairingResult(String pairingResult);

    void setRoomName(String name);

    String getString(int stringRes);
}
