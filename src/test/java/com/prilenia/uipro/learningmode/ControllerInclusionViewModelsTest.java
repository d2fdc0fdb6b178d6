package com.prilenia.uipro.learningmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.dagger.modules.WizardModule;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.ui8.di.component.ScreenInjector;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerViewModel;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityViewModel;
import com.prilenia.uipro.learningmode.dskcode.DskCodeActivity;
import com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel;
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity;
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Z-Wave inclusion with S2 security through the screens' view models (as the wizard graph injects
 * them): a wrong DSK code fails the inclusion (ControllerInclusionTest runs the right one through
 * the screens).
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerInclusionViewModelsTest {

    private static final String DSK = "12345" + "23456" + "34567" + "45678" + "56789" + "01234" + "11111" + "22222";

    private StandInHub stand;
    private ScreenInjector wizard;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("quinn", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        wizard = ActivityComponentImpl.builder().build(app, app, app.getResources()).createWizardComponent(new WizardModule());
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private IncludingControllerViewModel including;

    /** Starts include mode and security as the screens do; returns the security screen's view model. */
    private ConnectionSecurityViewModel includeWithS2() throws Exception {
        AddControllerActivity add = new AddControllerActivity();
        wizard.inject(add);
        AddControllerViewModel adding = add.viewModelFactory.create(AddControllerViewModel.class);
        IncludingControllerActivity waiting = new IncludingControllerActivity();
        wizard.inject(waiting);
        including = waiting.viewModelFactory.create(IncludingControllerViewModel.class);
        ConnectionSecurityActivity security = new ConnectionSecurityActivity();
        wizard.inject(security);
        ConnectionSecurityViewModel securing = security.viewModelFactory.create(ConnectionSecurityViewModel.class);

        adding.loadDevices();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(adding.getIncludeStarted().getValue())));
        stand.server.putZwaveDeviceInRange(stand.hub, "Garage Switch", DSK);
        assertTrue(Until.idle(() -> including.getAuthModes().getValue() != null));
        securing.setModes(including.getAuthModes().getValue());
        securing.requestDevicePairing();
        assertTrue(Until.idle(() -> securing.getDeviceKeyEvent().getValue() != null));
        assertEquals("23456", securing.getDeviceKeyEvent().getValue()[0]);
        return securing;
    }

    private DskCodeViewModel typeCode(String digits) {
        DskCodeActivity dsk = new DskCodeActivity();
        wizard.inject(dsk);
        DskCodeViewModel code = dsk.viewModelFactory.create(DskCodeViewModel.class);
        code.getCode1().setValue(digits.substring(0, 1));
        code.getCode2().setValue(digits.substring(1, 2));
        code.getCode3().setValue(digits.substring(2, 3));
        code.getCode4().setValue(digits.substring(3, 4));
        code.getCode5().setValue(digits.substring(4, 5));
        code.submitCode();
        return code;
    }

    @Test
    public void aWrongDskCodeFailsTheInclusion() throws Exception {
        ConnectionSecurityViewModel securing = includeWithS2();

        typeCode("54321");

        assertTrue(Until.idle(() -> securing.error().getValue() != null));
        assertFalse(stand.server.deviceNames(stand.hub).contains("Garage Switch"));
    }

}
