package com.prilenia.ui8.account.users.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.account.tasks.CreateAccountUserUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account's users on the users screen (opened from the More menu, as NavigationMoreActivity
 * opens it). The owner has added two users; one of them, an administrator in the app's terms
 * (end-user role), sees the others as rows, long-presses one, presses the delete button and
 * confirms: the account no longer lists that user (the screen opened again shows it no more).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UsersListActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("nora", "nora@example.com", "Secret-12");
        Injection.provideAccounts().logIn("nora", "Secret-12", false).toBlocking().first();
        ViewRecorder.first(new CreateAccountUserUseCase("oscar", "Secret-13", "oscar@example.com").execute());
        ViewRecorder.first(new CreateAccountUserUseCase("pete", "Secret-14", "pete@example.com").execute());
        Injection.provideAccounts().logIn("oscar", "Secret-13", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The shown row of the users list that names the user, or null. */
    private static View row(UsersListActivity screen, String username) {
        RecyclerView list = ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ViewTree.find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(username)) != null) return row;
        }
        return null;
    }

    @Test
    public void anAdministratorDeletesAUser() throws Exception {
        UsersListActivity screen = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        assertTrue(Until.idle(() -> row(screen, "pete") != null && row(screen, "nora") != null));

        row(screen, "pete").performLongClick();
        StandInHub.idle();
        ViewTree.all(screen.findViewById(android.R.id.content), FloatingActionButton.class).get(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Until.idle(() -> row(screen, "pete") == null));

        UsersListActivity again = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        assertTrue(Until.idle(() -> row(again, "nora") != null && row(again, "pete") == null));
    }
}
