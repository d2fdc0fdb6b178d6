package com.prilenia.ui8.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signing in from the login screen's presenter against the stand-in cloud: the right password
 * signs the user in and leads on to the privacy prompt (nothing accepted yet); a wrong one marks
 * both fields and leaves the user signed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class LoginPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();
    private final LoginViewModel form = new LoginViewModel();
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("erin", "erin@example.com", "Secret-5");
        screen.answers.put("getLoginViewModel", a -> form);
        presenter = new LoginPresenter(screen.view(LoginView.class));
        presenter.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        presenter.onStop2();
        stand.stop();
    }

    @Test
    public void signInLeadsToThePrivacyPrompt() throws Exception {
        form.username.set("erin");
        form.password.set("Secret-5");
        presenter.onCredentialsSubmitted(form);

        assertEquals("showPrivacySettingsOnOpen", screen.await("showPrivacySettingsOnOpen", "openControllersScreen", "showPasswordError"));
        UserPrivacyStatus status = (UserPrivacyStatus) screen.args.get("showPrivacySettingsOnOpen")[0];
        assertTrue(status.eula != null && status.notice != null);
        assertEquals("erin", Injection.provideAccounts().getLastAccount().getConfiguration().userLoginData.username);
    }

    @Test
    public void aWrongPasswordMarksTheFields() throws Exception {
        form.username.set("erin");
        form.password.set("secret-5");
        presenter.onCredentialsSubmitted(form);

        screen.await("showPasswordError");
        assertTrue(screen.calls.contains("showUsernameError"));
        assertFalse(screen.calls.contains("showPrivacySettingsOnOpen"));
        assertEquals(Boolean.FALSE, screen.args.get("setLoadingState")[0]);
    }
}
