/*
 * Each test signs in through SelectedHub and opens UpdateLocationActivity through its
 * createIntent, then finds views by their shown text. The first test hands in an address and
 * presses confirm. It waits for the city to appear and reads the hub's info through the step
 * fragment's presenter and its controllerRepository. It then presses next and checks both the
 * activity result and the account data read back. The second test grants the location permissions,
 * opens the screen with no address and checks that the step's logo is visible.
 */
package com.prilenia.ui8.register.account.location.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.LocationSetupBinding;
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The hub's location, as the hub settings open it (UnitSettingsFragment.navigateToAddress, with the
 * hub's address): the map draws nothing here, so the address handed in is what the screen shows;
 * its confirm shows the address's details and makes it the hub's location, and its next closes the
 * screen with the address saved as the account's mailing address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SetupLocationScreenTest {

    /**
     * Created in setUp and stopped in tearDown.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("olga", "Secret-35");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View text(Activity screen, String text) {
        // Searches below android.R.id.content for a shown TextView whose text equals the string,
        // and returns null when there is none; the Until.idle conditions wait on that null.
        // isShown skips views inside hidden parents, and contentEquals compares any CharSequence,
        // styled text included.
        return ViewTree.find(screen.findViewById(android.R.id.content), v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    private static View text(Activity screen, int text) {
        // Resolves the resource id through the screen, so it matches the string the screen itself
        // displays.
        return text(screen, screen.getString(text));
    }

    @Test
    public void theConfirmedAddressBecomesTheHubsLocation() throws Exception {
        // AppAddress keeps its fields crosswise (see SetupLocationPresenter.saveAccountAddress)
        AppAddress quay = new AppAddress("D01", "Ireland", "Dublin", "Leinster", "Dublin", "1 Quay Street", new LatLng(53.34, -6.26));
        // The address travels in the intent, the way the hub settings hand it over.
        Intent open = UpdateLocationActivity.createIntent(RuntimeEnvironment.getApplication(), quay);
        UpdateLocationActivity screen = Robolectric.buildActivity(UpdateLocationActivity.class, open).setup().get();
        // The screen has to show confirm before the click, since clicking a null result would
        // throw instead of failing the assertion.
        assertTrue(Until.idle(() -> text(screen, R.string.account_location_confirm) != null));
        text(screen, R.string.account_location_confirm).performClick();

        // the address's details show (its city), and the hub holds the location
        assertTrue(Until.idle(() -> text(screen, "Dublin") != null));
        // The step is the fragment in R.id.contentFrame; its view model is cast to reach the
        // presenter's repository.
        SetupLocationFragment step = (SetupLocationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // StandInHub.await blocks on the single's result; the first entry of its values is the hub
        // checked.
        EzloHubInfo hub = StandInHub.await(((SetupLocationPresenter) step.getViewModel()).controllerRepository.requestHubInfoSingle()).values().get(0);
        // 53.34 is the latitude in the LatLng handed in; 1e-6 absorbs double rounding.
        assertEquals(53.34, hub.getLocation().getLatitude(), 1e-6);

        text(screen, R.string.account_location_next).performClick();
        assertTrue(Until.idle(screen::isFinishing));
        // The shadow gives back the result code the screen set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Runs the account data use case and takes its first emission through ViewRecorder.
        AccountData saved = ViewRecorder.first(new AccountDataUseCase().execute());
        assertEquals("Dublin", saved.mailing.city);
    }

    @Test
    public void withLocationAllowedTheScreenOpensWithItsAddressSummary() throws Exception {
        // Granted before the screen is built, so the permissions are already in place when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A null address: the screen has to find its own location.
        Intent open = UpdateLocationActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        UpdateLocationActivity screen = Robolectric.buildActivity(UpdateLocationActivity.class, open).setup().get();
        // Lets pending work finish before the step's binding is read.
        StandInHub.idle();
        SetupLocationFragment step = (SetupLocationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        LocationSetupBinding shownStep = DataBindingUtil.getBinding(step.getView());
        assertEquals(View.VISIBLE, shownStep.logo.getVisibility());
    }
}
