package com.prilenia.ui8.account.changepassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.manual.NewUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Changing the password on its screen (opened as the user details' "change password" opens it, with
 * the user's data): the current, new and repeated password are typed and Submit pressed; the screen
 * closes and the new password signs in. A wrong current password keeps the screen open and the
 * password unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ChangePasswordActivityTest {

    private StandInHub stand;
    private ChangePasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("kate", "kate@example.com", "Secret-9");
        Injection.provideAccounts().logIn("kate", "Secret-9", false).toBlocking().first();
        NewUserData user = new NewUserData("kate", "Kate", "Kane", "kate@example.com", null, null, null, null, null);
        Intent intent = ChangePasswordActivity.createIntent(RuntimeEnvironment.getApplication(), user);
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private void submit(String current, String password, String again) {
        View content = screen.findViewById(android.R.id.content);
        List<EditText> fields = ViewTree.all(content, EditText.class);
        fields.get(0).setText(current);
        fields.get(1).setText(password);
        fields.get(2).setText(again);
        StandInHub.idle();
        View submit = ViewTree.find(content, v -> v instanceof TextView
                && screen.getString(R.string.ui7_submit).contentEquals(((TextView) v).getText()));
        assertNotNull(submit);
        submit.performClick();
    }

    private static boolean signsIn(String password) {
        try {
            return !Injection.provideAccounts().logIn("kate", password, false).toBlocking().first().isEmpty();
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void theNewPasswordSignsIn() throws Exception {
        submit("Secret-9", "Brand-New-Pass-42", "Brand-New-Pass-42");

        assertTrue(Until.idle(() -> screen.isFinishing()));
        assertTrue(signsIn("Brand-New-Pass-42"));
        assertFalse(signsIn("Secret-9"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() throws Exception {
        submit("Secret-0", "Brand-New-Pass-42", "Brand-New-Pass-42");

        String named = screen.getString(R.string.ui7_accountChangePasswordErrorInvalidOldPassword);
        assertTrue(Until.idle(() -> ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && named.contentEquals(((TextView) v).getText())) != null));
        assertFalse(screen.isFinishing());
        assertTrue(signsIn("Secret-9"));
    }
}
