package com.prilenia.ui8.zwavenetworksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.dagger.modules.WizardModule;
import com.prilenia.ui8.di.component.ActivityComponentImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Z-Wave network settings screen's view model, built by the app's object graph as the fragment
 * gets it: the Z-Wave gateway's settings shown, and a network reset that the hub carries out.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwaveNetworkSettingsViewModelTest {

    private StandInHub stand;
    private ZwaveNetworkSettingsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("zoe", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        ZwaveNetworkSettingsFragment fragment = new ZwaveNetworkSettingsFragment();
        ActivityComponentImpl.builder().build(app, app, app.getResources()).createWizardComponent(new WizardModule()).inject(fragment);
        viewModel = fragment.viewModelFactory.create(ZwaveNetworkSettingsViewModel.class);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void showsTheGatewaysTextSettings() throws Exception {
        assertTrue(Until.idle(() -> viewModel.getGatewaySettingsLiveData().getValue() != null));

        List<String> shown = new ArrayList<>();
        for (SettingDetail s : viewModel.getGatewaySettingsLiveData().getValue()) shown.add(s.getLabel() + "=" + s.getValue());
        assertEquals(2, shown.size());
        assertEquals("Region=US", shown.get(0));
    }

    @Test
    public void resetRemovesTheZwaveDevicesAndEndsLoading() throws Exception {
        assertTrue(stand.server.deviceNames(stand.hub).contains("Kitchen Dimmer"));

        viewModel.resetNetwork();
        assertEquals(Boolean.TRUE, viewModel.isLoading().getValue());

        assertTrue(Until.idle(() -> Boolean.FALSE.equals(viewModel.isLoading().getValue())));
        assertFalse(stand.server.deviceNames(stand.hub).contains("Kitchen Dimmer"));
    }
}
