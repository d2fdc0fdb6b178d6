package com.prilenia.ui8.register.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.AllowLocationPermissionBinding;
import com.prilenia.databinding.RegisterNotificationsBinding;
import com.prilenia.databinding.ValidateEmailFragmentBinding;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionFragment;
import com.prilenia.ui8.register.account.location.setup.SetupLocationFragment;
import com.prilenia.ui8.register.account.location.setup.search.SearchLocationFragment;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.register.account.onboarding.AccountFragment;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsFragment;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailFragment;
import com.prilenia.ui8.register.manual.NewUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account setup that follows the credentials step of signing up with a newly found hub,
 * against the stand-in: the account is created and claims the hub, then the steps go on from the
 * notification choices to the e-mail validation and, once the e-mail is validated, to the location
 * permission, the map step and the account summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SetupAccountActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static Fragment step(SetupAccountActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static boolean showing(SetupAccountActivity screen, Class<?> stepClass) throws InterruptedException {
        return Until.idle(() -> stepClass.isInstance(step(screen)) && step(screen).getView() != null);
    }

    @Test
    public void theSetupMovesThroughItsSteps() throws Exception {
        String hub = stand.server.manufactureController();
        SelectedControllerStorage.saveController(hub, stand.server.macOf(hub), "ezlo");
        SharedPreferencePersister.getInstance().set(Persister.Keys.ControllerWizardType, "EZLO_PLUS"); // as the add-hub wizard keeps it
        UserSessionStore.setRegisterState(new NewUserData.Builder().setUsername("ronan").setEmailAddress("ronan@example.com")
                .setPassword("Secret-26x").setConfirmPassword("Secret-26x").build());
        SetupAccountActivity screen = Robolectric.buildActivity(SetupAccountActivity.class).setup().get();

        assertTrue(showing(screen, RegisterNotificationsFragment.class));
        assertTrue("the hub was not claimed", Until.idle(() -> UserSessionStore.isControllerAssigned()));
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice)));
        ((RegisterNotificationsBinding) DataBindingUtil.getBinding(step(screen).getView())).submitButton.performClick();

        assertTrue(showing(screen, ValidateEmailFragment.class));
        stand.server.confirmEmail("ronan");
        ((ValidateEmailFragmentBinding) DataBindingUtil.getBinding(step(screen).getView())).primaryButton.performClick();

        assertTrue(showing(screen, AllowLocationPermissionFragment.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((AllowLocationPermissionBinding) DataBindingUtil.getBinding(step(screen).getView())).allowButton.performClick();

        // the map step: the address the search found is confirmed; the new hub is not connected
        // yet, so its location is left and the setup goes on to the account summary
        assertTrue(showing(screen, SetupLocationFragment.class));
        ((SearchLocationFragment.AddressSelectionListener) step(screen)).onAddressSelected(
                new AppAddress("D01", "Ireland", "Dublin", "Leinster", "Dublin", "1 Quay Street", new LatLng(53.34, -6.26)));
        // binding_9, the confirm, in the step's scrolling column
        ((ViewGroup) ((ViewGroup) ((ViewGroup) step(screen).getView()).getChildAt(0)).getChildAt(0)).getChildAt(8).performClick();

        assertTrue(showing(screen, AccountFragment.class));
    }
}
