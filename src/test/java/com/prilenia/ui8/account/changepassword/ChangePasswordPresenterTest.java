package com.prilenia.ui8.account.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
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
 * Changing the password from the change-password screen's presenter against the stand-in cloud:
 * afterwards the new password signs in; a wrong old password is named as such.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ChangePasswordPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();
    private ChangePasswordPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("kate", "kate@example.com", "Secret-9");
        Injection.provideAccounts().logIn("kate", "Secret-9", false).toBlocking().first();
        presenter = new ChangePasswordPresenter(screen.view(ChangePasswordView.class), null);
        presenter.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        presenter.onStop2();
        stand.stop();
    }

    @Test
    public void theNewPasswordSignsIn() throws Exception {
        presenter.onPasswordsChanged("Secret-9", "Brand-New-Pass-42", "Brand-New-Pass-42");
        presenter.onSubmitClicked();

        screen.await("closeScreen");
        assertTrue(!Injection.provideAccounts().logIn("kate", "Brand-New-Pass-42", false).toBlocking().first().isEmpty());
    }

    @Test
    public void aWrongOldPasswordIsNamed() throws Exception {
        presenter.onPasswordsChanged("Secret-0", "Brand-New-Pass-42", "Brand-New-Pass-42");
        presenter.onSubmitClicked();

        screen.await("showMessage");
        assertEquals(R.string.ui7_accountChangePasswordErrorInvalidOldPassword, screen.args.get("showMessage")[0]);
    }
}
