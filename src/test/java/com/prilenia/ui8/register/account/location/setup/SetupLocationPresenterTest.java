package com.prilenia.ui8.register.account.location.setup;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.account.geocoding.location.GoogleAddressSource;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map step of the account setup, from its presenter, against the stand-in hub: the address
 * confirmed there becomes the hub's location, the summary of the address shows, and its button
 * moves the setup on to the next step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SetupLocationPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("olga", "Secret-35");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theConfirmedAddressBecomesTheHubsLocation() throws Exception {
        // AppAddress keeps its fields crosswise (see SetupLocationPresenter.saveAccountAddress)
        AppAddress quay = new AppAddress("D01", "Ireland", "Dublin", "Leinster", "Dublin", "1 Quay Street", new LatLng(53.34, -6.26));
        SetupLocationPresenter presenter = new SetupLocationPresenter(screen.view(SetupLocationView.class),
                new GoogleAddressSource(RuntimeEnvironment.getApplication()), quay, true);
        presenter.setAddToGeofences(false);
        presenter.onStart2();
        presenter.onConfirm();

        assertEquals("displayAddressDetails", screen.await("displayAddressDetails", "showMessage", "onStepForward"));
        EzloHubInfo hub = StandInHub.await(presenter.controllerRepository.requestHubInfoSingle()).values().get(0);
        assertEquals(53.34, hub.getLocation().getLatitude(), 1e-6);
        presenter.openNextScreen();
        screen.await("onStepForward");
    }
}
