package com.prilenia.uipro.smartstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.prilenia.uipro.smartstart.list.SmartStartItemViewData;
import com.prilenia.uipro.smartstart.list.SmartStartListFragment;
import com.prilenia.uipro.smartstart.list.SmartStartListViewModel;
import com.prilenia.uipro.smartstart.security.ConnectionSecurityFragment;
import com.prilenia.uipro.smartstart.security.SmartStartViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * SmartStart list: a provisioned device is removed there (SmartStartTest runs the flow that
 * provisions it and the refusal of a DSK the hub holds).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartStartViewModelsTest {

    private static final int[] DSK = {12345, 23456, 34567, 45678, 56789, 1234, 11111, 22222};

    private StandInHub stand;
    /** Holds the graph's activity injector (as the Application does). */
    private final HomeAutomationApplication injectors = new HomeAutomationApplication();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("sid", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        ActivityComponentImpl.builder().build(app, app, app.getResources()).injectApplication(injectors);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private SmartStartViewModel provision(String name) {
        ConnectionSecurityFragment screen = new ConnectionSecurityFragment();
        injectors.androidInjector().inject(screen);
        SmartStartViewModel security = screen.viewModelFactory.create(SmartStartViewModel.class);
        security.applyDataHolder(new SmartStartDataHolder(DSK, name, null, null, null));
        security.enableSmartStart();
        return security;
    }

    private List<SmartStartItemViewData> listed(SmartStartListViewModel list) throws Exception {
        list.getItems().setValue(null);
        list.loadDevices();
        assertTrue(Until.idle(() -> list.getItems().getValue() != null));
        return list.getItems().getValue();
    }

    @Test
    public void aProvisionedDeviceIsListedAndRemoved() throws Exception {
        SmartStartViewModel security = provision("Porch Light");
        assertTrue(Until.idle(() -> security.getProvisionedEvent().getValue() != null));
        assertNotNull(security.getProvisionedEvent().getValue().getId());

        SmartStartListFragment screen = new SmartStartListFragment();
        injectors.androidInjector().inject(screen);
        SmartStartListViewModel list = screen.viewModelFactory.create(SmartStartListViewModel.class);
        List<SmartStartItemViewData> shown = listed(list);
        assertEquals(1, shown.size());
        assertEquals("Porch Light", shown.get(0).getSmartStartDevice().getName());

        list.getSelectedDevice().setValue(shown.get(0).getSmartStartDevice());
        list.deleteDevice();
        assertTrue(Until.idle(() -> list.getItems().getValue() != null && list.getItems().getValue().isEmpty()));
    }
}
