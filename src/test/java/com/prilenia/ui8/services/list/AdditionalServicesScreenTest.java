package com.prilenia.ui8.services.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;
import android.location.Geocoder;

import com.prilenia.ViewRecorder;
import com.prilenia.StandInHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * The additional services screen (AdditionalServicesPresenter) against the stand-in cloud: a user
 * whose email is not validated yet is asked to validate it, and no services are loaded; once it is,
 * the services the stand-in offers are listed (the hub's place found by the device's geocoder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdditionalServicesScreenTest.DeviceGeocoder.class)
public class AdditionalServicesScreenTest {
    /** The device's geocoder (Robolectric's finds nothing): every place is in New Jersey. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAdminArea("New Jersey");
            address.setCountryName("United States");
            return Collections.singletonList(address);
        }
    }

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("mia", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anUnvalidatedEmailIsAskedForBeforeTheServices() throws Exception {
        ViewRecorder view = new ViewRecorder();
        AdditionalServicesPresenter presenter = new AdditionalServicesPresenter(view.view(ServicesListView.class), null);
        presenter.onStart2();

        view.await("showEmailValidation");
        assertEquals("mia@example.com", view.args.get("showEmailValidation")[0]);
        assertNull(view.args.get("showServices"));
    }

    @Test
    public void theOfferedServicesAreListedOnceTheEmailIsValidated() throws Exception {
        stand.server.confirmEmail("mia");
        ViewRecorder view = new ViewRecorder();
        AdditionalServicesPresenter presenter = new AdditionalServicesPresenter(view.view(ServicesListView.class), null);
        presenter.onStart2();

        view.await("showServices");
        List<ServiceData> services = (List<ServiceData>) view.args.get("showServices")[0];
        assertEquals("[Monitoring, Video storage, Energy bundle]", services.stream().map(s -> s.name).collect(Collectors.toList()).toString());
    }
}
