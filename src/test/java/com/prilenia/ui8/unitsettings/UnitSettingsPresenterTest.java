package com.prilenia.ui8.unitsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hub (unit) settings screen's presenter (its view records what it is told to show): the
 * hub's name and formats shown, the temperature scale changed on the hub, the hub renamed in the
 * cloud; a name that is not valid is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitSettingsPresenterTest {

    private StandInHub stand;
    /** The last arguments each view method got. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    private UnitSettingsPresenterImpl open() throws Exception {
        shown.clear();
        UnitSettingsView view = (UnitSettingsView) Proxy.newProxyInstance(UnitSettingsView.class.getClassLoader(),
                new Class<?>[]{UnitSettingsView.class}, (proxy, method, args) -> {
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    Class<?> r = method.getReturnType();
                    return r == boolean.class ? false : r == int.class ? 0 : null;
                });
        UnitSettingsPresenterImpl settings = new UnitSettingsPresenterImpl(view);
        settings.onStart2();
        assertTrue(Until.idle(() -> shown.containsKey("setFahrenheit")));
        Thread.sleep(300);
        StandInHub.idle();
        return settings;
    }

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("uma", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theTemperatureScaleIsKeptByTheHub() throws Exception {
        UnitSettingsPresenterImpl settings = open();
        assertEquals(false, shown.get("setFahrenheit")[0]);

        settings.setTemperatureFahrenheit(true);
        Thread.sleep(500);

        open();
        assertEquals(true, shown.get("setFahrenheit")[0]);
    }

    @Test
    public void theHubIsRenamedAndAnInvalidNameRefused() throws Exception {
        UnitSettingsPresenterImpl settings = open();
        assertEquals(stand.hub, shown.get("showPkDevice")[0]);

        settings.saveControllerName("  Beach House ");
        assertTrue(Until.idle(() -> shown.containsKey("closeNameEditor")));
        assertEquals("Beach House", shown.get("showControllerName")[0]);

        settings.saveControllerName("   ");
        assertTrue(Until.idle(() -> shown.containsKey("showMessage")));
        assertEquals(R.string.ui7_scene_create_invalid_name, shown.get("showMessage")[0]);
    }
}
