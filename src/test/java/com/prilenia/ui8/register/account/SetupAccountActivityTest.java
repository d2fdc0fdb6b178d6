package com.prilenia.ui8.register.account;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.RegisterNotificationsBinding;
import com.prilenia.databinding.ValidateEmailFragmentBinding;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionFragment;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsFragment;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailFragment;
import com.prilenia.ui8.register.manual.NewUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account setup that follows the credentials step of signing up with a newly found hub,
 * against the stand-in: the account is created and claims the hub, then the steps go on from the
 * notification choices to the e-mail validation and, once the e-mail is validated, to the location.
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
    }
}
