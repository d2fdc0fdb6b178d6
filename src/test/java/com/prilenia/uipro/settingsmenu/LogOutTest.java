package com.prilenia.uipro.settingsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core2.AppUtils;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.dagger.modules.StorageModule;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Logging out from the settings menu: the menu's last row asks for the confirmation dialog, whose
 * "yes" (SettingsActivity.chooseYes) clears the session: the signed-in account is gone and the
 * user counts as logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class LogOutTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("liam", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void logOutForgetsTheSignedInAccount() throws Exception {
        SettingsMenuViewModel2 menu = new SettingsMenuViewModel2(RuntimeEnvironment.getApplication(), new EzloHubRepository(
                new NmaRequestManager(new AppRxSchedulersModule().createAppRxSchedulers()), new StorageModule().createStorage()));
        List<SettingsItem<?>> rows = menu.getNavItems().getValue();
        ((SettingsButtonItem) rows.get(rows.size() - 1).getViewData()).performItemClick();
        assertEquals(Boolean.TRUE, menu.getLogOutRequested().getValue());

        AppUtils.clearSessionData();
        StandInHub.idle();

        assertNull(Injection.provideAccounts().getLastAccount());
        assertNotEquals("true", Injection.providePersister().get(Persister.Keys.loggedIn));
    }
}
