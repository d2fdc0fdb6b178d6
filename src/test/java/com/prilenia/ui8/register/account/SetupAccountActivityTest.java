package com.prilenia.ui8.register.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.SelectedHub;
import com.prilenia.databinding.AllowLocationPermissionBinding;
import com.prilenia.databinding.RegisterNotificationsBinding;
import com.prilenia.databinding.ValidateEmailFragmentBinding;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.addcontroller.ethernet.RegisterSearchControllerActivity;
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.login.LoginActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity;
import com.prilenia.ui8.privacy.newuser.NewUserDataManagementActivity;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionFragment;
import com.prilenia.ui8.register.account.location.setup.SetupLocationFragment;
import com.prilenia.ui8.register.account.location.setup.search.SearchLocationFragment;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;
import com.prilenia.ui8.register.account.notifications.ResourceNotificationDefaults;
import com.prilenia.ui8.utils.GlideImageLoader;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.usecase.UseCase;
import com.prilenia.ui8.register.account.onboarding.AccountFragment;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsFragment;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Signing up, as a new user does it from the login screen, against the stand-in: Create account
 * opens the add-hub wizard, whose cable search finds the new hub; the agreement (with the age of
 * the user's country) and the privacy steps (notice, consents) are accepted; the account setup
 * creates the account, claims the hub and sends the privacy answers, then goes from the
 * notification choices to the e-mail validation, the location permission, the map step and the
 * account summary, whose Continue leaves the setup.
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

    private static View content(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** What the screen shows, for a failure's message. */
    private static String shown(Activity screen) {
        StringBuilder b = new StringBuilder(screen.getClass().getSimpleName()).append(": ");
        for (TextView v : ViewTree.all(content(screen), TextView.class)) if (v.isShown()) b.append(v.getText()).append(" | ");
        return b.toString();
    }

    private static View shown(Activity screen, int text) throws InterruptedException {
        return shown(screen, screen.getString(text));
    }

    /** The shown view with the text, once the screen shows it. */
    private static View shown(Activity screen, String word) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(shown(screen) + " has no " + word, Until.idle(() -> (found[0] = ViewTree.find(content(screen),
                v -> v instanceof TextView && v.isShown() && word.contentEquals(((TextView) v).getText()))) != null));
        return found[0];
    }

    /** The screen's next started activity, which must be of the class, opened as Android opens it. */
    private static <T extends Activity> T next(Activity screen, Class<T> kind) throws InterruptedException {
        assertTrue(shown(screen) + ": nothing opened", Until.idle(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(shown(screen), kind.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(kind, intent).setup().get();
        StandInHub.idle();
        return opened;
    }

    /** Ticks the shown boxes (the consents' "Accept all" alone where it is shown), then presses the step's button. */
    private static void accept(Activity screen, int button) throws InterruptedException {
        View go = shown(screen, button);
        String all = screen.getString(R.string.account_consent_all);
        View acceptAll = ViewTree.find(content(screen), v -> v instanceof CheckBox && v.isShown() && all.contentEquals(((CheckBox) v).getText()));
        if (acceptAll != null) {
            if (!((CheckBox) acceptAll).isChecked()) acceptAll.performClick();
        } else {
            for (CheckBox box : ViewTree.all(content(screen), CheckBox.class)) if (box.isShown() && !box.isChecked()) box.performClick();
        }
        assertTrue(shown(screen), Until.idle(go::isEnabled));
        go.performClick();
    }

    private static Fragment step(SetupAccountActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static boolean showing(SetupAccountActivity screen, Class<?> stepClass) throws InterruptedException {
        return Until.idle(() -> stepClass.isInstance(step(screen)) && step(screen).getView() != null);
    }

    private static DialogFragment credentials(SetupAccountActivity screen) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("setupCredentials");
        return dialog != null && dialog.getDialog() != null && dialog.getView() != null ? dialog : null;
    }

    private static EditText field(View form, int hint) {
        String word = form.getContext().getString(hint);
        return (EditText) ViewTree.find(form, v -> v instanceof EditText && word.contentEquals(((EditText) v).getHint()));
    }

    @Test
    public void aNewUserSignsUpFromTheLoginScreenWithANewHub() throws Exception {
        String hub = stand.server.manufactureController();
        Intent start = new Intent();
        start.setClassName(RuntimeEnvironment.getApplication(), "com.prilenia.ui8.login.LoginActivity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        shown(login, R.string.account_login_create_account).performClick();

        // the wizard: an Ezlo Plus on a cable, found by the search
        AddControllerActivity add = next(login, AddControllerActivity.class);
        View plus = shown(add, "Ezlo Ezlo Plus");
        ListView types = ViewTree.all(content(add), ListView.class).get(0);
        int row = types.indexOfChild((View) plus.getParent());
        types.performItemClick(types.getChildAt(row), row, types.getItemIdAtPosition(row));
        shown(add, R.string.ui8_m_cable).performClick();
        shown(add, R.string.ui8_m_next).performClick();
        RegisterSearchControllerActivity search = next(add, RegisterSearchControllerActivity.class);

        // the agreement, with the citizenship and age of the user's country confirmed
        CongratulationActivity agreement = next(search, CongratulationActivity.class);
        accept(agreement, R.string.account_continue);

        // the privacy steps: the notice, then the consents
        NewUserDataManagementActivity privacy = next(agreement, NewUserDataManagementActivity.class);
        accept(privacy, R.string.account_continue);
        accept(privacy, R.string.account_save);

        // the account setup: the account is created, claims the hub and takes the privacy answers
        SetupAccountActivity screen = next(privacy, SetupAccountActivity.class);
        assertTrue(shown(screen) + ": no credentials asked", Until.idle(() -> credentials(screen) != null));
        View form = credentials(screen).getDialog().getWindow().getDecorView();
        field(form, R.string.account_login_username_hint).setText("ronan");
        field(form, R.string.account_email_hint).setText("ronan@example.com");
        field(form, R.string.account_login_password_hint).setText("Secret-26x");
        field(form, R.string.account_confirm_password_hint).setText("Secret-26x");
        StandInHub.idle();
        String retry = screen.getString(R.string.ui8_m_retry);
        ViewTree.find(form, v -> v instanceof Button && retry.contentEquals(((Button) v).getText())).performClick();
        assertTrue(shown(screen), showing(screen, RegisterNotificationsFragment.class));
        assertTrue("the hub was not claimed", Until.idle(UserSessionStore::isControllerAssigned));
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

        // the summary's Continue leaves the setup for the hubs list, where the new hub is connected
        assertTrue(showing(screen, AccountFragment.class));
        View go = shown(screen, R.string.account_continue);
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        go.performClick();
        next(screen, ControllersListActivity.class);

        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice)));
        assertEquals("ronan", stand.server.usernameOf("ronan@example.com"));
        assertTrue(Until.idle(() -> "[consentgroup/1, country/age, eula, notice/1]".equals(stand.server.privacyAnswers("ronan").toString())));
    }

    @Test
    public void theConsentStepStaysClosedWhenThePrivacyScreenComesBackOnTheNotice() throws Exception {
        ActivityController<NewUserDataManagementActivity> opened = Robolectric.buildActivity(NewUserDataManagementActivity.class,
                NewUserDataManagementActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        NewUserDataManagementActivity privacy = opened.get();
        accept(privacy, R.string.account_continue);
        shown(privacy, R.string.account_save);
        privacy.onBackPressed();
        shown(privacy, R.string.account_continue);

        // the person leaves the app and comes back: the notice stays, no consent step is pushed
        opened.pause().stop().restart().start().resume();
        StandInHub.idle();
        assertEquals(shown(privacy), 0, privacy.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theServicesLookupAtTheEndOfTheSetupTakesTheHomeAddressRegion() throws Exception {
        stand.server.createAccount("ronan", "ronan@example.com", "Secret-26x");
        stand.hub = stand.server.addController("ronan");
        SelectedHub.select(stand, "ronan", "Secret-26x");
        SetupAccountActivity screen = Robolectric.buildActivity(SetupAccountActivity.class,
                SetupAccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String[] asked = new String[1];
        SetupAccountPresenter presenter = new SetupAccountPresenter(screen, new GlideImageLoader(screen),
                new ResourceNotificationDefaults(screen), false, true) {
            @Override
            protected <Y> rx.Observable<Y> executeUseCase(UseCase<Y> useCase) {
                if (useCase instanceof ServicesStatusUseCase) asked[0] = ((ServicesStatusUseCase) useCase).controllerId;
                return super.executeUseCase(useCase);
            }
        };
        presenter.saveAccountDataWrapper(new AccountDataWrapper().setSecondaryMailing(
                new MailingWrapper().setCity("Dublin").setState("Leinster").setPostalCode("D01")), null);

        // the summary's step ends the setup with the local hub: its services are looked up for the home's region
        presenter.showStepIndex(6);
        assertTrue("no services lookup", Until.idle(() -> asked[0] != null));
        assertEquals("Leinster", asked[0]);
    }
}
