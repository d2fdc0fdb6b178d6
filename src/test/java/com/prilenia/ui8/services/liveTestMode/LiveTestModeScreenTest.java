package com.prilenia.ui8.services.liveTestMode;

import static org.junit.Assert.assertEquals;

import com.lordemex.domain.services.ActivateServiceUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Live test mode (LiveTestModePresenterImpl) against the stand-in: a newly monitored site starts
 * in test mode, and ending the test turns it off at the monitoring service.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTestModeScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("lev", "Secret-13");
        stand.server.payForService("lev", 1);
        ViewRecorder.first(new ActivateServiceUseCase(ServiceRequestFactory.createActivateRequest(
                new ServiceLocationData("Lev", "Roe", "07001", "America/New_York", "5", "1 Main St", "", "Avenel",
                        "New Jersey", "NJ", "Middlesex", "", "", Collections.emptyList()),
                Collections.singletonList(new EmergencyContactData("Al", "Roe", "5551230000", "1111", "")))).execute());
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void endingTheTestTurnsTestModeOff() throws Exception {
        assertEquals(Integer.valueOf(1), ViewRecorder.first(new RapidResponseSettingsUseCase().execute()).sites.get(0).testMode);
        ViewRecorder view = new ViewRecorder();
        LiveTestModePresenterImpl presenter = new LiveTestModePresenterImpl(view.view(LiveTestView.class), 1);
        presenter.onStart2();
        presenter.confirmExit();
        view.await("showTestEndedDialog");

        assertEquals(Integer.valueOf(0), ViewRecorder.first(new RapidResponseSettingsUseCase().execute()).sites.get(0).testMode);
    }
}
