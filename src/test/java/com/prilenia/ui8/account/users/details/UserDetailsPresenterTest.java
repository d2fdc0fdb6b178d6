package com.prilenia.ui8.account.users.details;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.manual.NewUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Adding a user from the user-details screen's presenter, against the stand-in cloud: the new user
 * (with the basic-user permission picked) is in the account's user list afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UserDetailsPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();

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

    @Test
    public void anAddedUserJoinsTheAccount() throws Exception {
        UserDetailsPresenter presenter = new UserDetailsPresenter(screen.view(UserDetailsView.class), null, null);
        presenter.onStart2();
        presenter.setUserData(new NewUserData("rosa", "Rosa", "Reed", "rosa@example.com", null, "Secret-16", "Secret-16",
                Identity.Permission.UserPermissionViewer, new ArrayList<>()));

        assertEquals("showUserDetails", screen.await("showUserDetails", "showControllers", "showNewUserWithTypes", "showMessage"));
        AccountUsersListItem rosa = null;
        for (AccountUsersListItem u : ViewRecorder.first(new AccountUsersUseCase().execute()).users) {
            if ("rosa".equals(u.username)) rosa = u;
        }
        assertEquals(Identity.Permission.UserPermissionViewer, rosa.pKPermissionRole);
        assertEquals("Rosa", rosa.firstName);
        presenter.onStop2();
    }
}
