package com.prilenia.ui8.zwavesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivity;
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel;
import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceActivity;
import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A Z-Wave device's configuration parameters: listed on the settings screen, one changed on the
 * parameter details screen (the hub keeps it), an out-of-range value refused, all reset; the device
 * rediscovered.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwaveSettingsViewModelsTest {

    private StandInHub stand;
    /** Holds the graph's activity injector (as the Application does). */
    private final HomeAutomationApplication injectors = new HomeAutomationApplication();
    private String dimmer;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("zack", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        ActivityComponentImpl.builder().build(app, app, app.getResources()).injectApplication(injectors);
        dimmer = stand.server.deviceId(stand.hub, "Kitchen Dimmer");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private ZwaveSettingsViewModel settings() throws Exception {
        ZwaveSettingsActivity screen = new ZwaveSettingsActivity();
        injectors.androidInjector().inject(screen);
        ZwaveSettingsViewModel settings = screen.viewModelFactory.create(ZwaveSettingsViewModel.class);
        settings.initialize(dimmer);
        assertTrue(Until.idle(() -> settings.getParameters().getValue() != null && !settings.getParameters().getValue().isEmpty()));
        return settings;
    }

    private List<ZwaveParameterItemViewData> listed() throws Exception {
        return settings().getParameters().getValue();
    }

    private DefaultParameterDetailsViewModel details(int number) throws Exception {
        DefaultParameterDetailsActivity screen = new DefaultParameterDetailsActivity();
        injectors.androidInjector().inject(screen);
        DefaultParameterDetailsViewModel details = screen.viewModelFactory.create(DefaultParameterDetailsViewModel.class);
        details.loadParameter(dimmer, number);
        assertTrue(Until.idle(() -> details.getSelectedSetting().getValue() != null));
        return details;
    }

    @Test
    public void parametersAreListedChangedAndReset() throws Exception {
        List<ZwaveParameterItemViewData> shown = listed();
        assertEquals(3, shown.size());
        assertEquals(1, shown.get(1).getParameterId());
        assertEquals(3, shown.get(2).getParameterId());
        assertEquals("Synchronized", shown.get(1).getParameterStatus());

        DefaultParameterDetailsViewModel details = details(3);
        details.setPendingValue(50);
        details.editParameter();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(details.getEditSucceeded().getValue())));
        listed();
        assertEquals(50, ((Number) details(3).getSelectedSetting().getValue().getValue()).intValue());

        ZwaveSettingsViewModel settings = settings();
        settings.resetParameters();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(settings.getResetLoading().getValue())));
        listed();
        DeviceSetting reset = details(3).getSelectedSetting().getValue();
        assertEquals(0, ((Number) reset.getValue()).intValue());
    }

    @Test
    public void rediscoveryRunsOnTheHubUntilSynced() throws Exception {
        ZwaveSettingsViewModel settings = settings();
        settings.emitRediscover();
        assertTrue(Until.idle(() -> settings.getRediscoverEvent().getValue() != null));

        RediscoverDeviceActivity screen = new RediscoverDeviceActivity();
        injectors.androidInjector().inject(screen);
        RediscoverDeviceViewModel rediscovery = screen.viewModelFactory.create(RediscoverDeviceViewModel.class);
        rediscovery.initialize(settings.getRediscoverEvent().getValue().getFirst(), settings.getRediscoverEvent().getValue().getSecond());
        rediscovery.saveSetting();

        assertTrue(Until.idle(() -> Boolean.FALSE.equals(rediscovery.getFinished().getValue())));
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(rediscovery.getFinished().getValue())));
        assertEquals("Synchronized", rediscovery.getStatusText().getValue());
    }

    @Test
    public void aValueOutOfRangeIsRefused() throws Exception {
        listed();
        DefaultParameterDetailsViewModel details = details(1);
        details.setPendingValue(7);
        details.editParameter();

        assertTrue(Until.idle(() -> details.error().getValue() != null));
        assertNull(details.getEditSucceeded().getValue());
    }
}
