/*
 * Drives the Wi-Fi step of the controller setup wizard. It fills the title, icon and instruction
 * fields from the stored wizard type, and it lets the user open the system Wi-Fi settings. On a
 * settings click it either raises the location prompt event or opens settings straight away.
 * Opening settings also starts one subscription to the connection monitor; the first emission from
 * that subscription sends a navigate command and then disposes the subscription. initialize must
 * run first so that the injected monitor and resources exist.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import androidx.databinding.ObservableField;

import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.navigation.NavCommand;
import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

@SuppressWarnings("WeakerAccess")
public final class AtomWifiStepViewModel extends BaseViewModel implements AtomWifiStepView {

    /**
     * Source of the connection events watched while the user is in the Wi-Fi settings; it is read
     * through getNetworkStateInteractor.
     */
    @Inject
    public AtomWifiMonitor networkStateInteractor;

    @Inject
    public Resources res;

    /**
     * The one connection subscription; openWifiSettings disposes the old one before making a new
     * one, so repeated clicks never stack listeners.
     */
    private Disposable wifiDisposable;
    private final ObservableField<Integer> iconResId = new ObservableField<>(0);
    private final ObservableField<String> instructions = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    /**
     * Set to true to ask the view for the location prompt; the settings screen is not opened on
     * that path.
     */
    private final SingleLiveEvent<Boolean> showLocationPrompt = new SingleLiveEvent<>();

    @Override
    public SingleLiveEvent<Boolean> getShowLocationPrompt() {
        return showLocationPrompt;
    }

    private void subscribeToWifiChanges() {
        // Any emission, whatever its value, sends a navigate command with a null argument.
        wifiDisposable = getNetworkStateInteractor().observeConnection().subscribe(it -> {
            addViewControl(new NavCommand.NavControllerAction.NavigateAction(null));
            // If the observable emits during subscribe, wifiDisposable is still null or the
            // previous, already disposed subscription, so this check avoids a
            // NullPointerException.
            if(wifiDisposable != null) {
                // Disposes the subscription once it has fired.
                wifiDisposable.dispose();
            }
        });
        // The subscription is added to the view model's disposables so that it is also disposed
        // whenever that container is cleared.
        if(wifiDisposable != null) {
            RxSubscriptionsKt.addTo(wifiDisposable, getDisposables());
        }

    }

    /**
     * Like the setup step, but it also sets a title. EZLO_SECURE and EZLO_PLUS set the same icon
     * and title and differ only in their instruction text.
     */
    public final void updateForSubtype(WirelessConnectionSubtype wirelessConnectionSubtype) {
        switch (wirelessConnectionSubtype) {
            case ATOM:
                iconResId.set(R.drawable.ic_atom_setup_2);
                instructions.set(getRes().getString(R.string.ui8_instructions_2_atom_settings));
                title.set(getRes().getString(R.string.ui7_screen_title_atom_plug_in_field1_v2));
                break;
            case PLUG_HUB:
                iconResId.set(R.drawable.ic_plughub_setup_2);
                instructions.set(getRes().getString(R.string.ui8_instructions_2_plughub_settings));
                title.set(getRes().getString(R.string.ui7_screen_title_plughub_plug_in_field1_v2));
                break;
            case WATER_VALVE:
                iconResId.set(R.drawable.ic_water_valve_setup_2);
                instructions.set(getRes().getString(R.string.ui8_instructions_2_water_valve_settings));
                title.set(getRes().getString(R.string.ui7_screen_title_water_valve_in_field1_v2));
                break;
            case EZLO_SECURE:
                iconResId.set(R.drawable.ic_wifi_plug_setup_2);
                instructions.set(getRes().getString(R.string.ui8_instructions_2_ezlo_secure_settings));
                title.set(getRes().getString(R.string.ui7_screen_title_ezlo_plus_plug_in_field1_v2));
                break;
            case EZLO_PLUS:
                iconResId.set(R.drawable.ic_wifi_plug_setup_2);
                instructions.set(getRes().getString(R.string.ui8_instructions_2_ezlo_plus_settings));
                title.set(getRes().getString(R.string.ui7_screen_title_ezlo_plus_plug_in_field1_v2));
                break;
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Must come before updateForSubtype, which reads res through getRes().
        DependencyProvider.instance.getDeviceComponent(getDisposables()).injectPlugInAtomWizard(this);
        String wizardType = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        if (wizardType != null) {
            // A stored name that matches no constant makes valueOf throw IllegalArgumentException.
            updateForSubtype(WirelessConnectionSubtype.valueOf(wizardType));
        }
    }

    public ObservableField<String> getInstructions() {
        return instructions;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Integer> getIconResId() {
        return iconResId;
    }

    public AtomWifiMonitor getNetworkStateInteractor() {
        return networkStateInteractor;
    }

    public Resources getRes() {
        return res;
    }

    public void onWifiSettingsClicked() {
        // True only when both flags are off; for example, if location is flagged disabled, this is
        // false and settings open directly.
        boolean showLocationWarning = !FeatureFlags.isLocationDisabled() && !FeatureFlags.isWifiDisabled();
        // The prompt is raised only on API 26 (Android O) and above; on older devices settings
        // open at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && showLocationWarning) {
            getShowLocationPrompt().setValue(true);
        } else {
            openWifiSettings();
        }
    }

    @Override
    public void openWifiSettings() {
        // Drops any earlier subscription so only one listener exists for each visit to settings.
        if(wifiDisposable != null) {
            wifiDisposable.dispose();
        }
        subscribeToWifiChanges();
        // The subscription starts before settings launch, so a connection made while the user is
        // in settings is not missed.
        addViewControl(new NavCommand.ActivityAction.OpenPathAction(Settings.ACTION_WIFI_SETTINGS));
    }
}
