package com.prilenia.ui8.account.users.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.permission.RoleResources;
import com.prilenia.ui8.account.users.details.type.UserTypesListActivity;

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
 * Adding a user, as the users list's add button opens the user details screen: the owner types the
 * new user's names and e-mail and picks the user type on the user types screen, which lists the
 * types and hands the one pressed back to the form (the user's creation itself is tested from the
 * presenter in UserDetailsPresenterTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UserDetailsActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("quinn", "quinn@example.com", "Secret-15");
        Injection.provideAccounts().logIn("quinn", "Secret-15", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View text(Activity screen, String text) {
        return ViewTree.find(screen.findViewById(android.R.id.content), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Presses the view, or the nearest of its parents that takes presses (a list row). */
    private static void press(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static List<EditText> fields(Activity screen) {
        List<EditText> shown = ViewTree.all(screen.findViewById(android.R.id.content), EditText.class);
        shown.removeIf(f -> !f.isShown());
        return shown;
    }

    @Test
    public void theUserTypePickedShowsOnTheForm() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
        UserDetailsActivity screen = Robolectric.buildActivity(UserDetailsActivity.class, open).setup().get();
        assertTrue(Until.idle(() -> fields(screen).size() == 3));
        fields(screen).get(0).setText("Rosa");
        fields(screen).get(1).setText("Reed");
        fields(screen).get(2).setText("rosa@example.com");

        press(text(screen, screen.getString(R.string.ui8_m_user_type)));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserTypesListActivity.class.getName(), pick.getComponent().getClassName());
        UserTypesListActivity types = Robolectric.buildActivity(UserTypesListActivity.class, pick).setup().get();
        String viewer = types.getString(RoleResources.getRoleTitle(Identity.Permission.UserPermissionViewer));
        assertTrue(Until.idle(() -> text(types, viewer) != null));
        press(text(types, viewer));
        assertTrue(types.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        StandInHub.idle();

        assertTrue(Until.idle(() -> text(screen, viewer) != null));
    }
}
