package com.prilenia.ui8.controllers.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllers.status.ControllerStatus2;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The controller picker (SelectControllerFragment's presenter with the app's object graph) against
 * the stand-in cloud and hubs: the account's hubs are listed, choosing another hub connects it, and
 * removing a hub takes it off the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SelectControllerPresenterTest {

    private StandInHub stand;
    private SelectControllerPresenter presenter;
    /** What the screen shows: the listed hubs by serial. */
    private volatile Map<String, ControllerItemData> listed;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE); // as the app sets it for a connected hub
        presenter = new SelectControllerPresenter((SelectControllerView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SelectControllerView.class}, (p, m, a) -> {
                    if (m.getName().equals("showControllers")) {
                        Map<String, ControllerItemData> items = new HashMap<>();
                        for (ControllerItemData item : (Collection<ControllerItemData>) a[0]) items.put(item.pkDevice, item);
                        listed = items;
                    }
                    return m.getReturnType() == boolean.class ? false : null;
                }), false);
    }

    @After
    public void tearDown() throws Exception {
        if (presenter != null) presenter.onStop2();
        stand.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void choosingAnotherHubConnectsIt() throws Exception {
        String second = stand.server.addController("dana");
        presenter.onStart2();
        waitFor(() -> listed != null && listed.size() == 2);
        assertEquals(ControllerStatus2.ONLINE, listed.get(second).colorStatus);
        assertEquals("Hub " + second, listed.get(second).controllerName);

        presenter.selectController(second);
        waitFor(() -> second.equals(Injection.provideControllerKey()));

        assertEquals(second, Injection.provideControllerKey());
    }

    @Test
    public void aRemovedHubLeavesTheAccountAndTheList() throws Exception {
        String second = stand.server.addController("dana");
        presenter.onStart2();
        waitFor(() -> listed != null && listed.size() == 2);

        presenter.deleteController(second);
        waitFor(() -> listed.size() == 1);

        assertEquals(1, listed.size());
        assertNull(listed.get(second));
        assertNotNull(listed.get(stand.hub));
    }
}
