package com.prilenia.ui8.services.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The additional services screen against the stand-in cloud: a user whose email is not validated
 * yet is asked to validate it first (the listed services, found for the hub's place by the
 * device's geocoder, are tapped in AdditionalServiceDetailsActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdditionalServicesScreenTest.DeviceGeocoder.class)
public class AdditionalServicesScreenTest {
    /** The device's geocoder (Robolectric's finds nothing): every place is in New Jersey. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /** Run as the place is looked up (the services are asked for next), when set. */
        static volatile Runnable whenAsked;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (whenAsked != null) whenAsked.run();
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
        DeviceGeocoder.whenAsked = null;
        stand.stop();
    }

    /** Opened as the side menu opens it, before the account's email is validated: the email's validation screen comes first. */
    @Test
    public void anUnvalidatedEmailIsAskedForBeforeTheServices() throws Exception {
        AdditionalServicesActivity screen = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        Intent[] next = new Intent[1];
        assertTrue(Until.idle(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(ValidateEmailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private static boolean showsText(AdditionalServicesActivity screen, int text) {
        return ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && screen.getString(text).contentEquals(((TextView) v).getText())) != null;
    }

    /** The network lost before the account is loaded: the failure is shown, and the list waits no more. */
    @Test
    public void anAccountThatCannotBeLoadedIsShownAsAFailure() throws Exception {
        stand.server.stop();
        AdditionalServicesActivity screen = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(Until.idle(() -> showsText(screen, R.string.ui7_failed_load_services)));
        SwipeRefreshLayout list = (SwipeRefreshLayout) ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof SwipeRefreshLayout);
        assertFalse(list.isRefreshing());
    }

    /** The network lost as the services are asked for, once the email is validated and the hub's place found. */
    @Test
    public void servicesThatCannotBeListedAreShownAsAFailure() throws Exception {
        stand.server.confirmEmail("mia");
        DeviceGeocoder.whenAsked = () -> {
            try {
                stand.server.stop();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
        AdditionalServicesActivity screen = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(Until.idle(() -> showsText(screen, R.string.ui7_failed_load_services)));
    }
}
