package com.prilenia.ui8.login.resetpassword;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.functions.Action1;

/**
 * The login screen's "forgot password" dialog, from its presenter, against the stand-in cloud: the
 * message the user gets tells that the cloud took the request (the "forgot username" dialog is
 * tested on the login screen, ui8.login.LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ForgotCredentialsTest {

    private StandInHub stand;
    private final ViewRecorder dialog = new ViewRecorder();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("fred", "fred@example.com", "Secret-6");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aPasswordResetIsSentForAKnownUser() throws Exception {
        dialog.answers.put("showConfirmDialog", a -> {
            ((Action1<Boolean>) a[0]).call(true);
            return null;
        });
        ResetPasswordPresenterImpl presenter = new ResetPasswordPresenterImpl(dialog.view(ResetPasswordView.class));
        presenter.onStart2();
        presenter.resetPassword("fred", "");

        dialog.await("close");
        assertEquals(R.string.ui7_account_password_reseted, dialog.args.get("showMessage")[0]);
    }
}
