/*
 * Step view contract for a Wi-Fi selection screen: it toggles the scan state, shows the access
 * points found or an int error message, and asks for a password for a chosen access point.
 */
package com.prilenia.ui8.adddevice.accesspoint;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;
import com.lordemex.data.service.mios.models.controller.AccessPoint;

import java.util.List;

public interface AccessPointListView extends StepView {

    void showWifiList();

    void showErrorMessage(int message);

    void setScanning(boolean scanning);

    void showAccessPoints(List<AccessPoint> accessPoints);

    void showPasswordDialog(AccessPoint accessPoint, String password);
}
