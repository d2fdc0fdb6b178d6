package com.prilenia;

import com.lordemex.data.application.Injection;
import com.prilenia.uipro.dashboard.DashboardViewModelFactory;

/**
 * For screen tests that need the Application's object graph: a user signed in on the stand-in
 * whose hub is selected the way the app's hub selection does it (UnitRepository.saveUnitDetails:
 * connect, connection state, hub features, device sync), so screens find it connected.
 */
public final class SelectedHub {

    private SelectedHub() {
    }

    public static StandInHub signIn(String user, String password) throws Exception {
        StandInHub stand = new StandInHub();
        stand.server.createAccount(user, user + "@example.com", password);
        stand.hub = stand.server.addController(user);
        Injection.provideAccounts().logIn(user, password, false).toBlocking().first();
        StandInHub.await(new DashboardViewModelFactory().getUnitRepository().saveUnitDetails(stand.hub, null, false))
                .assertNoErrors().assertComplete();
        stand.connections = Injection.provideControllerConnectionsService().blockingGet();
        return stand;
    }
}
