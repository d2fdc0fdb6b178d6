/*
 * These Robolectric tests drive the users screens against a StandInHub, creating the owner account
 * and two more users through the use cases before any screen is built. The setup's last login
 * switches the session to the second user, so both screens run as that user. The helpers find
 * views by shown text or hint, walking the content view with ViewTree, and press climbs to a
 * clickable parent. Each screen's next screen is read from the recorded intent and built from it,
 * and the picked user type is handed back to the form by hand. The results are checked through
 * AccountUsersUseCase or a freshly built list screen.
 */
package com.prilenia.ui8.account.users.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.account.tasks.CreateAccountUserUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.permission.RoleResources;
import com.prilenia.ui8.account.users.details.UserDetailsActivity;
import com.prilenia.ui8.account.users.details.type.UserTypesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The account's users on the users screen (opened from the More menu, as NavigationMoreActivity
 * opens it). The owner has added two users; one of them, an administrator in the app's terms
 * (end-user role), sees the others as rows, long-presses one, presses the delete button and
 * confirms: the account no longer lists that user (the screen opened again shows it no more).
 * The add button opens the new user's form: names and e-mail typed, the user type picked on the user
 * types screen (the one pressed shows on the form), Next, then the user name and password typed and
 * Add: the account lists the new user with that type and names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UsersListActivityTest {

    /**
     * The hub for one test: made in setUp and stopped in tearDown.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        // The owner account must exist and be logged in before the user-creation use cases run,
        // since they add users under the logged-in account.
        stand.server.createAccount("nora", "nora@example.com", "Secret-12");
        Injection.provideAccounts().logIn("nora", "Secret-12", false).toBlocking().first();
        // The first of the two added users; setUp logs in as this one last, so the screens show
        // the owner and the other added user as rows.
        ViewRecorder.first(new CreateAccountUserUseCase("oscar", "Secret-13", "oscar@example.com").execute());
        ViewRecorder.first(new CreateAccountUserUseCase("pete", "Secret-14", "pete@example.com").execute());
        // Switches the session from the owner to this user, so both tests act as an added user
        // rather than the owner.
        Injection.provideAccounts().logIn("oscar", "Secret-13", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test, so the next setUp starts from a new hub with no users left
        // over.
        stand.stop();
    }

    /** The shown row of the users list that names the user, or null. */
    private static View row(UsersListActivity screen, String username) {
        // Takes the first RecyclerView under the content view; get(0) throws if the screen shows
        // none.
        RecyclerView list = ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
        // Only the list's attached children are checked, so a row not laid out counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches by contains, so "pete" would also match a row showing "peter".
            if (ViewTree.find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(username)) != null) return row;
        }
        // Null means no laid-out row names the user, which the delete test takes as the user being
        // gone.
        return null;
    }

    /**
     * The first TextView under the content view whose text equals the given one exactly, or null.
     */
    private static View text(Activity screen, String text) {
        return ViewTree.find(screen.findViewById(android.R.id.content), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Presses the view, or the nearest of its parents that takes presses (a list row). */
    private static void press(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // If no parent has a click listener, the topmost view reached is clicked and nothing
        // happens.
        view.performClick();
    }

    /** The shown input field with the hint. */
    private static EditText field(Activity screen, int hintRes) {
        // The hint is compared as the resolved string, since a TextInputLayout may hold it instead
        // of the field.
        String named = screen.getString(hintRes);
        for (EditText f : ViewTree.all(screen.findViewById(android.R.id.content), EditText.class)) {
            CharSequence hint = f.getHint();
            // a TextInputLayout takes its field's hint over
            for (android.view.ViewParent p = f.getParent(); hint == null && p instanceof View; p = p.getParent()) {
                // Takes the nearest TextInputLayout's hint, and only while the field itself has
                // none.
                if (p instanceof TextInputLayout) hint = ((TextInputLayout) p).getHint();
            }
            // Hidden fields are skipped, so fields of the form's second page are found only once
            // that page shows.
            if (f.isShown() && hint != null && named.contentEquals(hint)) return f;
        }
        // Null when no shown field carries the hint, which is what the waits poll on.
        return null;
    }

    @Test
    public void anAdministratorAddsAUser() throws Exception {
        // setup() runs the activity up to resumed; the rows load later, hence the wait below.
        UsersListActivity screen = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        assertTrue(Until.idle(() -> row(screen, "pete") != null));
        ViewTree.all(screen.findViewById(android.R.id.content), FloatingActionButton.class).get(0).performClick();
        // Robolectric records started activities rather than opening them, so the test builds the
        // form itself from this intent.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), open.getComponent().getClassName());

        UserDetailsActivity form = Robolectric.buildActivity(UserDetailsActivity.class, open).setup().get();
        assertTrue(Until.idle(() -> field(form, R.string.account_first_name_hint) != null));
        field(form, R.string.account_first_name_hint).setText("Rosa");
        field(form, R.string.account_last_name_hint).setText("Reed");
        field(form, R.string.account_email_hint).setText("rosa@example.com");

        // The user type label is plain text; press climbs from it to the clickable row that opens
        // the types screen.
        press(text(form, form.getString(R.string.ui8_m_user_type)));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(UserTypesListActivity.class.getName(), pick.getComponent().getClassName());
        UserTypesListActivity types = Robolectric.buildActivity(UserTypesListActivity.class, pick).setup().get();
        // The end-user role's title, the label the picked row shows and the form shows after
        // picking.
        String admin = types.getString(RoleResources.getRoleTitle(Identity.Permission.UserPermissionEndUser));
        assertTrue(Until.idle(() -> text(types, admin) != null));
        press(text(types, admin));
        // Picking a type finishes the types screen with its result set.
        assertTrue(types.isFinishing());
        // The result is delivered to the form by hand, matched to the request by the pick intent.
        shadowOf(form).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertTrue(Until.idle(() -> text(form, admin) != null));

        text(form, form.getString(R.string.ui8_m_next)).performClick();
        // The password field shows only after Next has moved the form to its credentials page.
        assertTrue(Until.idle(() -> field(form, R.string.account_login_password_hint) != null));
        field(form, R.string.account_login_username_hint).setText("rosa");
        field(form, R.string.account_login_password_hint).setText("Secret-16");
        field(form, R.string.account_confirm_password_hint).setText("Secret-16");
        StandInHub.idle();
        text(form, form.getString(R.string.ui7_add)).performClick();

        // The form finishing marks the add as done; the server's list is read only after that.
        assertTrue(Until.idle(() -> form.isFinishing()));
        AccountUsersListItem rosa = null;
        // The list is read from the server as the logged-in user; if rosa appeared twice, the last
        // one is kept.
        for (AccountUsersListItem u : ViewRecorder.first(new AccountUsersUseCase().execute()).users) {
            if ("rosa".equals(u.username)) rosa = u;
        }
        assertNotNull(rosa);
        // The role picked on the types screen reached the server, not only the form.
        assertEquals(Identity.Permission.UserPermissionEndUser, rosa.pKPermissionRole);
        assertEquals("Rosa", rosa.firstName);
    }

    @Test
    public void anAdministratorDeletesAUser() throws Exception {
        UsersListActivity screen = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        // Both rows are awaited, so the list has loaded before a row is long-pressed.
        assertTrue(Until.idle(() -> row(screen, "pete") != null && row(screen, "nora") != null));

        // The long-press selects the row; the floating button pressed next opens the delete
        // confirmation.
        row(screen, "pete").performLongClick();
        StandInHub.idle();
        ViewTree.all(screen.findViewById(android.R.id.content), FloatingActionButton.class).get(0).performClick();
        // The latest dialog shown is taken to be the confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves the open screen once the deletion completes.
        assertTrue(Until.idle(() -> row(screen, "pete") == null));

        // A newly built screen loads the list again, so pete's absence shows the deletion reached
        // the server.
        UsersListActivity again = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        assertTrue(Until.idle(() -> row(again, "nora") != null && row(again, "pete") == null));
    }
}
