package com.prilenia.ui8.register.freemium;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The freemium sign-up screen's view model against the stand-in cloud: an email typed twice
 * creates the account (the cloud names the user) and signs it in; an email already registered
 * shows its own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CreateAccountViewModelTest {

    private StandInHub stand;
    private CreateAccountViewModel form;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        form = new CreateAccountViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Types the email in both fields as the screen does (each field's validator runs on its text). */
    private void register(String email) throws Exception {
        form.setBusy(true);
        form.getEmailInput().text.set(email);
        form.getEmailValidator().validate(email);
        form.setBusy(false);
        form.getConfirmEmailInput().text.set(email);
        form.getEmailValidator().validate(email);
        form.onSubmitClicked();
        for (int i = 0; i < 400 && Boolean.TRUE.equals(form.getSubmitting().get()); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        StandInHub.idle();
    }

    @Test
    public void anEmailTypedTwiceCreatesTheAccount() throws Exception {
        register("ida@example.com");

        assertEquals(Boolean.TRUE, form.getIsLoading().getValue());
        assertEquals("ida", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identityDecoded.username);
    }

    @Test
    public void aRegisteredEmailIsRefused() throws Exception {
        stand.server.createAccount("jack", "jack@example.com", "Secret-8");

        register("jack@example.com");

        assertEquals(Boolean.FALSE, form.getIsLoading().getValue());
        assertEquals(R.string.ui8_m_failed_create_account_email, form.getErrorCode().get());
    }
}
