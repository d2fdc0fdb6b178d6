package com.prilenia.ui8.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.domain.privacy.GetUserPrivacyStatusUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.privacy.settings.PrivacySettingsPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

/**
 * Signing in on the login screen (opened as the start screen opens it for a user with no saved
 * account): typing the user name and password and pressing Log in signs the user in and opens the
 * privacy prompt (nothing accepted yet on the stand-in), whose steps the user accepts (the EULA with
 * the country and age the app sends); the cloud then holds the user's privacy status as up to date.
 * A wrong password marks the fields and keeps the user on the screen, signed out. The screen's
 * "forgot username" dialog tells whether the cloud took the request; its "forgot password" dialog
 * asks for a confirmation, then tells that the cloud reset the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class LoginActivityTest {

    private StandInHub stand;
    private LoginActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("erin", "erin@example.com", "Secret-5");
        Intent intent = new Intent();
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.prilenia.ui8.login.LoginActivity");
        screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private void signIn(String username, String password) {
        List<EditText> fields = ViewTree.all(screen.findViewById(android.R.id.content), EditText.class);
        fields.get(0).setText(username);
        fields.get(1).setText(password);
        View logIn = ViewTree.find(screen.findViewById(android.R.id.content),
                v -> v instanceof TextView && screen.getString(R.string.account_login_submit).contentEquals(((TextView) v).getText()));
        logIn.performClick();
    }

    @Test
    public void signingInLeadsThroughThePrivacyPrompt() throws Exception {
        signIn("erin", "Secret-5");

        Intent[] next = new Intent[1];
        assertTrue(Until.idle(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(PrivacySettingsPopupActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("erin", Injection.provideAccounts().getLastAccount().getConfiguration().userLoginData.username);

        // the prompt's steps (EULA with the country's age, notice, consents): each box ticked, then
        // its Continue or Save pressed, until the prompt closes
        PrivacySettingsPopupActivity prompt = Robolectric.buildActivity(PrivacySettingsPopupActivity.class, next[0]).setup().get();
        View content = prompt.findViewById(android.R.id.content);
        for (int step = 0; step < 6 && !prompt.isFinishing(); step++) {
            assertTrue(shown(content), Until.idle(() -> prompt.isFinishing() || action(prompt) != null));
            if (prompt.isFinishing()) break;
            // the consents' "Accept all" ticks every consent; another step's boxes are ticked one by one
            String all = prompt.getString(R.string.account_consent_all);
            View acceptAll = ViewTree.find(content, v -> v instanceof CheckBox && all.contentEquals(((CheckBox) v).getText()));
            if (acceptAll != null) {
                if (!((CheckBox) acceptAll).isChecked()) acceptAll.performClick();
            } else {
                for (CheckBox box : ViewTree.all(content, CheckBox.class)) if (box.isShown() && !box.isChecked()) box.performClick();
            }
            StandInHub.idle();
            View action = action(prompt);
            assertTrue(shown(content), Until.idle(() -> action.isEnabled() || prompt.isFinishing()));
            action.performClick();
            Until.idle(() -> prompt.isFinishing() || action(prompt) != action);
        }
        assertTrue(prompt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
        UserPrivacyStatus status = StandInHub.await(RxJavaInterop.toV2Single(new GetUserPrivacyStatusUseCase().execute().toSingle()))
                .assertNoErrors().values().get(0);
        assertTrue(status.upToDate);
    }

    /** What the prompt shows, for a failure's message. */
    private static String shown(View content) {
        StringBuilder b = new StringBuilder();
        for (TextView v : ViewTree.all(content, TextView.class)) {
            if (v.isShown()) b.append(v.getClass().getSimpleName()).append(v.isEnabled() ? "" : "(disabled)")
                    .append(v instanceof CheckBox && ((CheckBox) v).isChecked() ? "(checked)" : "").append(": ").append(v.getText()).append(" | ");
        }
        return b.toString();
    }

    /** The shown Continue or Save button of the prompt's current step. */
    private static View action(Activity prompt) {
        String go = prompt.getString(R.string.account_continue), save = prompt.getString(R.string.account_save);
        return ViewTree.find(prompt.findViewById(android.R.id.content), v -> v instanceof Button
                && (go.contentEquals(((Button) v).getText()) || save.contentEquals(((Button) v).getText())));
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnTheForm() throws Exception {
        signIn("erin", "secret-5");

        List<TextInputLayout> layouts = ViewTree.all(screen.findViewById(android.R.id.content), TextInputLayout.class);
        assertTrue(Until.idle(() -> layouts.get(1).getError() != null));
        assertNotNull(layouts.get(0).getError());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** The shown view with the text, on the login screen or in the dialog in front of it. */
    private View shownText(View root, String text) {
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Opens one of the login screen's forgot dialogs, types the value into its first field and sends it. */
    private void sendForgotForm(int opener, String value) {
        View content = screen.findViewById(android.R.id.content);
        shownText(content, screen.getString(opener)).performClick();
        StandInHub.idle();
        Dialog form = ShadowDialog.getLatestDialog();
        View formRoot = form.getWindow().getDecorView();
        ViewTree.all(formRoot, EditText.class).get(0).setText(value);
        StandInHub.idle();
        shownText(formRoot, screen.getString(R.string.account_send)).performClick();
    }

    private boolean saysOnScreen(int message) {
        return shownText(screen.getWindow().getDecorView(), screen.getString(message)) != null;
    }

    @Test
    public void forgotUsernameSendsAReminderToAKnownEmail() throws Exception {
        stand.server.createAccount("fred", "fred@example.com", "Secret-6");
        sendForgotForm(R.string.account_login_forgot_username, "fred@example.com");

        assertTrue(Until.idle(() -> saysOnScreen(R.string.ui8_forgot_username_email_sent)));
    }

    @Test
    public void forgotPasswordResetsAKnownUsersPassword() throws Exception {
        stand.server.createAccount("fred", "fred@example.com", "Secret-6");
        sendForgotForm(R.string.account_login_forgot_password, "fred");

        String asked = screen.getString(R.string.ui7_account_confirm_reset_password);
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != null
                && shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), asked) != null));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shownText(confirm, screen.getString(android.R.string.yes)).performClick();

        assertTrue(Until.idle(() -> saysOnScreen(R.string.ui7_account_password_reseted)));
    }

    @Test
    public void anUnknownEmailGetsNoReminder() throws Exception {
        sendForgotForm(R.string.account_login_forgot_username, "nobody@example.com");

        assertTrue(Until.idle(() -> saysOnScreen(R.string.ui7_account_reset_password_failed)));
    }
}
