package com.prilenia.ui8.account.users.list;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.application.Injection;
import com.lordemex.domain.account.tasks.CreateAccountUserUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import rx.functions.Action0;

/**
 * The account's users, from the users screen's presenter, against the stand-in cloud. The owner
 * adds two users; one of them, an administrator in the app's terms (end-user role), sees itself in
 * the header and the others as rows, and deletes one (long press, then the confirmed delete): the
 * account no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UsersListPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("nora", "nora@example.com", "Secret-12");
        Injection.provideAccounts().logIn("nora", "Secret-12", false).toBlocking().first();
        ViewRecorder.first(new CreateAccountUserUseCase("oscar", "Secret-13", "oscar@example.com").execute());
        ViewRecorder.first(new CreateAccountUserUseCase("pete", "Secret-14", "pete@example.com").execute());
        Injection.provideAccounts().logIn("oscar", "Secret-13", false).toBlocking().first();
        screen.answers.put("confirmDeleteUsers", a -> {
            ((Action0) a[1]).call();
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @SuppressWarnings("unchecked")
    private List<DisplayableAccountUser> shownUsers(UsersListPresenter presenter) throws Exception {
        screen.calls.clear();
        presenter.onStart2();
        screen.await("showUsers");
        Object[] shown = screen.args.get("showUsers");
        assertEquals("oscar", ((DisplayableAccountUser) shown[2]).username);
        presenter.onStop2();
        return (List<DisplayableAccountUser>) shown[0];
    }

    @Test
    public void anAdministratorDeletesAUser() throws Exception {
        UsersListPresenter presenter = new UsersListPresenter(screen.view(UsersListView.class));
        List<DisplayableAccountUser> rows = shownUsers(presenter);
        assertEquals(2, rows.size());
        DisplayableAccountUser pete = "pete".equals(rows.get(0).username) ? rows.get(0) : rows.get(1);

        presenter.onStart2();
        presenter.onItemLongClick(pete);
        screen.args.remove("showProgressBar");
        presenter.onAddUserRequested();
        for (int i = 0; i < 400 && !Boolean.FALSE.equals(lastProgress()); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        presenter.onStop2();

        rows = shownUsers(new UsersListPresenter(screen.view(UsersListView.class)));
        assertEquals(1, rows.size());
        assertEquals("nora", rows.get(0).username);
    }

    private Object lastProgress() {
        Object[] a = screen.args.get("showProgressBar");
        return a == null ? null : a[0];
    }
}
