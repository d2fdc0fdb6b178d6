package com.prilenia.ui8.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ui8.init.ServiceStatusHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome energy bundle (WelcomePresenterImpl) against the stand-in, which takes no payment:
 * continuing with the bundle's plan is refused, the user goes on to the dashboard and the bundle
 * stays available (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeEnergyBundleTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("wes", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theUnpaidBundleLeadsOnToTheDashboard() throws Exception {
        ViewRecorder view = new ViewRecorder();
        WelcomePresenterImpl presenter = new WelcomePresenterImpl(view.view(WelcomeView.class), -1L, ServiceStatusHelper.hasPowerToConnect());
        presenter.onStart2();
        view.await("enableContinue");
        // continue does nothing until the bundle's plans have arrived
        assertTrue(Until.idle(() -> {
            if (!view.calls.contains("openDashboard")) presenter.onContinue();
            return view.calls.contains("openDashboard");
        }));

        ServicesStatusRequest.Response status = ViewRecorder.first(new ServicesStatusUseCase(false, null).execute());
        assertEquals(ServicesStatusRequest.AdditionalServiceState.Available, status.servicesStatus.get("4").state);
    }
}
