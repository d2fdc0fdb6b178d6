package com.prilenia.ui8.zwavesettings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivity;
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * A Z-Wave parameter's details: a value the hub refuses (out of the parameter's range) is reported
 * as an error and the edit does not succeed. The screen's slider keeps values within the range, so
 * the details screen never sends one (the screen path: ZwaveSettingsTest).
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

    private DefaultParameterDetailsViewModel details(int number) throws Exception {
        DefaultParameterDetailsActivity screen = new DefaultParameterDetailsActivity();
        injectors.androidInjector().inject(screen);
        DefaultParameterDetailsViewModel details = screen.viewModelFactory.create(DefaultParameterDetailsViewModel.class);
        details.loadParameter(dimmer, number);
        assertTrue(Until.idle(() -> details.getSelectedSetting().getValue() != null));
        return details;
    }

    @Test
    public void aValueOutOfRangeIsRefused() throws Exception {
        DefaultParameterDetailsViewModel details = details(1);
        details.setPendingValue(7);
        details.editParameter();

        assertTrue(Until.idle(() -> details.error().getValue() != null));
        assertNull(details.getEditSucceeded().getValue());
    }
}
