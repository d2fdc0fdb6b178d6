package com.prilenia.uipro.dashboard;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.service.mios.models.configuration.DashboardSection;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.prilenia.StandInHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The uipro dashboard (DashboardViewModel from its factory and the app's graph) against the stand-in:
 * the hub's house mode shown and switched; a favourites section saved and shown again on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("fay", "Secret-6");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    public static <T> T awaitValue(LiveData<T> data, Predicate<T> wanted) throws InterruptedException {
        for (int i = 0; i < 300 && (data.getValue() == null || !wanted.test(data.getValue())); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        return data.getValue();
    }

    @Test
    public void houseModeIsShownAndSwitched() throws Exception {
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        assertEquals(HouseMode.ModeType.HOME, awaitValue(dashboard.getHouseModeLiveData(), m -> true).getCurrentHouseMode());

        dashboard.changeHouseModeSelection(HouseMode.ModeType.AWAY);

        assertEquals(HouseMode.ModeType.AWAY, awaitValue(dashboard.getHouseModeLiveData(),
                m -> m.getCurrentHouseMode() == HouseMode.ModeType.AWAY).getCurrentHouseMode());
    }

    @Test
    public void savedFavouritesAreShownOnTheNextStart() throws Exception {
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        awaitValue(dashboard.getDashboardConfigurationLiveData(), c -> true);
        DashboardConfiguration favourites = new DashboardConfiguration(new ArrayList<>(Collections.singletonList(
                new DashboardSection("scenes", "My scenes", "scenes", new ArrayList<>(Arrays.asList("s1", "s2"))))), null, true, false);

        dashboard.saveDashboardConfiguration(favourites);
        assertEquals(Boolean.TRUE, awaitValue(dashboard.getConfigurationSavedLiveData(), s -> true));

        DashboardViewModel next = new DashboardViewModelFactory().create(DashboardViewModel.class);
        DashboardConfiguration shown = awaitValue(next.getDashboardConfigurationLiveData(), c -> Arrays.asList("s1", "s2").equals(scenes(c)));
        assertEquals(Arrays.asList("s1", "s2"), scenes(shown));
    }

    /** The favourite scenes of a dashboard configuration (its scenes section's items). */
    private static List<String> scenes(DashboardConfiguration configuration) {
        for (DashboardSection section : configuration.getItems()) if ("scenes".equals(section.getId())) return section.getItems();
        return null;
    }
}
