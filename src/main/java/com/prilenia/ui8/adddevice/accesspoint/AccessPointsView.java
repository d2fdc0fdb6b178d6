/*
 * Contract for the access point step screen. Besides the lifecycle, button-value and
 * inline-navigation hooks, it receives access point taps and exposes progress states (scanning,
 * refreshing, hidden), empty, retry and error states, and a switch for the scan action.
 */
package com.prilenia.ui8.adddevice.accesspoint;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.AccessPoint;

public interface AccessPointsView extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation>, AccessPointClickListener<AccessPoint> {

    void showScanning();
    void showRefreshing();
    void hideProgress();
    void showEmptyState();
    void showRetry();
    void setScanEnabled(boolean enabled);
    void showAccessPointsError();
}
