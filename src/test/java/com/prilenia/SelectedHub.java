package com.prilenia;

import com.lordemex.data.application.Injection;
import com.prilenia.uipro.dashboard.DashboardViewModelFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * For screen tests that need the Application's object graph: a user signed in on the stand-in
 * whose hub is selected the way the app's hub selection does it (UnitRepository.saveUnitDetails:
 * connect, connection state, hub features, device sync), so screens find it connected.
 */
public final class SelectedHub {

    private SelectedHub() {
    }

    public static StandInHub signIn(String user, String password) throws Exception {
        return select(account(user, password), user, password);
    }

    /** The account with its hub on the stand-in, not yet signed in (to add to the hub first). */
    public static StandInHub account(String user, String password) throws Exception {
        StandInHub stand = new StandInHub();
        stand.server.createAccount(user, user + "@example.com", password);
        stand.hub = stand.server.addController(user);
        return stand;
    }

    public static StandInHub select(StandInHub stand, String user, String password) throws Exception {
        Injection.provideAccounts().logIn(user, password, false).toBlocking().first();
        // A relay connect now and then never completes under load (README "How the tests run"): the
        // selection is tried up to three times.
        for (int attempt = 1; ; attempt++) {
            TestObserver<Void> selected = new DashboardViewModelFactory().getUnitRepository()
                    .saveUnitDetails(stand.hub, null, false).test();
            for (int i = 0; i < 1200 && selected.completions() + selected.errorCount() == 0; i++) {
                StandInHub.idle();
                selected.await(50, TimeUnit.MILLISECONDS);
            }
            if (selected.completions() == 1 || attempt == 3) {
                selected.assertNoErrors().assertComplete();
                break;
            }
        }
        stand.connections = Injection.provideControllerConnectionsService().blockingGet();
        return stand;
    }
}
