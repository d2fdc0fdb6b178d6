/*
 * Members-injection interface with one inject overload for each of 22 target classes, covering
 * activities, fragments and presenters. DependencyProvider.getInjector builds the implementation
 * from the AppComponent with a new WizardModule and caches it until resetInjector, so callers
 * obtain it there and pass in an object they already hold.
 */
package com.prilenia.ui8.di.component;

import com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenterImpl;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlDialogFragment;
import com.prilenia.ui8.adddevice.camera.form.CameraFormPresenter;
import com.prilenia.ui8.adddevice.discovery.DiscoveryPresenter;
import com.prilenia.ui8.adddevice.security.csa.CsaCodePresenter;
import com.prilenia.ui8.adddevice.security.s2.EnterCodePresenter;
import com.prilenia.ui8.adddevice.security.dsk.DskPresenterImpl;
import com.prilenia.ui8.adddevice.security.connection.ConnectionPresenterImpl;
import com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveStepPresenter;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentPresenter;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7Presenter;
import com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsFragment;
import com.prilenia.uipro.learningmode.LearningModeFragment;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity;
import com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryActivity;
import com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressActivity;
import com.prilenia.uipro.learningmode.dskcode.DskCodeActivity;
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity;
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity;
import com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity;

/**
 * The overload is chosen by the argument's compile-time type, and Dagger injects only the members
 * known to that parameter type; a subclass passed through one of these methods does not get its
 * own extra fields filled.
 */
public interface ScreenInjector
{
    void inject(ConnectionSecurityActivity activity);

    void inject(IncludingControllerActivity activity);

    /**
     * The target's injected fields are set only once this call returns, so it must run before
     * those fields are read.
     */
    void inject(DetectUrlDialogFragment detectUrlDialogFragment);

    void inject(EnterCodePresenter activity);

    void inject(AddControllerActivity activity);

    void inject(DeviceDiscoveryActivity activity);

    void inject(CameraFormPresenter activity);

    void inject(Template7Presenter activity);

    void inject(DeviceDiscoveryProgressActivity activity);

    void inject(CsaCodePresenter presenter);

    void inject(ZwaveNetworkSettingsFragment fragment);

    void inject(ScanQrCodeActivity activity);

    void inject(WizardParentPresenter presenter);

    void inject(DskCodeActivity activity);

    void inject(LearningModeLoadingActivity activity);

    void inject(ZWaveStepPresenter presenter);

    void inject(LearningModeFragment fragment);

    void inject(CameraAdvancedSettingsPresenterImpl presenter);

    void inject(DiscoveryPresenter presenter);

    void inject(AddDeviceActivity activity);

    void inject(ConnectionPresenterImpl presenter);

    void inject(DskPresenterImpl dskPresenter);
}
