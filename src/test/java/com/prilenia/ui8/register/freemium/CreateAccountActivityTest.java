package com.prilenia.ui8.register.freemium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.freemium.newuser.NewAccountDataManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The freemium sign-up screen (no code of the app starts it; it is opened as the manifest names
 * it): a person types the email in both fields, key by key, and moves on; the fields' validators
 * run from the typing and enable Register, which creates the account on the stand-in and opens the
 * data management step. An email already registered shows its own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CreateAccountActivityTest {

    private StandInHub stand;
    private CreateAccountActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        StandInHub.idle();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private EditText field(int hint) {
        for (TextInputLayout layout : ViewTree.all(screen.getWindow().getDecorView(), TextInputLayout.class)) {
            if (screen.getString(hint).contentEquals(layout.getHint())) return layout.getEditText();
        }
        throw new AssertionError("no field " + screen.getString(hint));
    }

    private Button register() {
        return (Button) ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof Button && screen.getString(R.string.ui8_m_register).contentEquals(((Button) v).getText()));
    }

    /** Focuses the field and types the text key by key, as the keyboard hands it over. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.getText().append(c);
            StandInHub.idle();
        }
    }

    private void typeBoth(String email) {
        type(field(R.string.ui8_m_email), email);
        type(field(R.string.confirm_email_hint), email);
        register().requestFocus();
        StandInHub.idle();
    }

    @Test
    public void anEmailTypedTwiceCreatesTheAccount() throws Exception {
        assertFalse(register().isEnabled());
        typeBoth("ida@example.com");
        assertTrue(register().isEnabled());

        register().performClick();

        assertTrue(Until.idle(() -> {
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (NewAccountDataManagementActivity.class.getName().equals(next.getComponent().getClassName())) return true;
            }
            return false;
        }));
        assertEquals("ida", stand.server.usernameOf("ida@example.com"));
    }

    @Test
    public void aRegisteredEmailIsRefused() throws Exception {
        stand.server.createAccount("jack", "jack@example.com", "Secret-8");
        typeBoth("jack@example.com");

        register().performClick();

        String message = screen.getString(R.string.ui8_m_failed_create_account_email);
        assertTrue(Until.idle(() -> ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && message.contentEquals(((TextView) v).getText())) != null));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(stand.server.usernameOf("jack@example.com"));
    }
}
