package com.prilenia.ui8.register.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prilenia.StandInHub;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.register.account.SetupAccountActivity;
import com.prilenia.ui8.register.manual.NewUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The credentials step of signing up: a valid user name, e-mail and password are kept for the
 * account setup, which opens next; a confirmation that differs from the password keeps the user on
 * the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SetupCredentialsActivityTest {

    /** Types user name, e-mail, password and its confirmation into the form and presses its button. */
    private static SetupCredentialsActivity submit(String... values) {
        SetupCredentialsActivity screen = Robolectric.buildActivity(SetupCredentialsActivity.class).setup().get();
        List<View> views = ViewTree.all(screen.findViewById(android.R.id.content), View.class);
        int field = 0;
        for (View view : views) if (view instanceof EditText) ((EditText) view).setText(values[field++]);
        for (View view : views) if (view instanceof Button) view.performClick();
        StandInHub.idle();
        return screen;
    }

    @Test
    public void validCredentialsOpenTheAccountSetup() {
        SetupCredentialsActivity screen = submit("ronan", "ronan@example.com", "Secret-26x", "Secret-26x");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetupAccountActivity.class.getName(), next.getComponent().getClassName());
        NewUserData kept = UserSessionStore.getRegisterState(NewUserData.class);
        assertEquals("ronan", kept.username);
        assertEquals("ronan@example.com", kept.emailAddress);
    }

    @Test
    public void aDifferentConfirmationIsRefused() {
        SetupCredentialsActivity screen = submit("ronan", "ronan@example.com", "Secret-26x", "Secret-26y");

        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
