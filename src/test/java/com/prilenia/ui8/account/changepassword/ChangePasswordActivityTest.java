package com.prilenia.ui8.account.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.prilenia.ui8.account.currentuser.CurrentUserHeader;
import com.prilenia.ui8.account.users.details.UserDetailsActivity;
import com.prilenia.ui8.account.users.list.UsersListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Changing the password as a person reaches it: the users screen (as the More menu opens it), the
 * signed-in user heading its list, "Change password" on the user's details, then the current, new and repeated
 * password typed and Submit pressed. The screen closes and the new password signs in as the login
 * screen sends it (trimmed), the old one no longer; the new password here ends with the blank a
 * keyboard leaves after a word. A wrong current password is named and changes nothing.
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

        UsersListActivity users = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        // the signed-in user heads the list (CurrentUserHeader); pressing it opens the user's details
        View header = ViewTree.find(users.findViewById(android.R.id.content), v -> v instanceof CurrentUserHeader);
        assertTrue(Until.idle(() -> text(users, "kate") != null));
        header.performClick();
        Intent details = shadowOf(users).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        UserDetailsActivity form = Robolectric.buildActivity(UserDetailsActivity.class, details).setup().get();
        String change = form.getString(R.string.account_change_password);
        assertTrue(Until.idle(() -> text(form, change) != null && text(form, change).isShown()));
        text(form, change).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View text(Activity screen, String text) {
        return ViewTree.find(screen.findViewById(android.R.id.content), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private void submit(String current, String password, String again) {
        List<EditText> fields = ViewTree.all(screen.findViewById(android.R.id.content), EditText.class);
        fields.get(0).setText(current);
        fields.get(1).setText(password);
        fields.get(2).setText(again);
        StandInHub.idle();
        View submit = text(screen, screen.getString(R.string.ui7_submit));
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
        submit("Secret-9", "Brand New-Pass 42 ", "Brand New-Pass 42 ");

        assertTrue(Until.idle(() -> screen.isFinishing()));
        assertTrue(signsIn("Brand New-Pass 42"));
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
