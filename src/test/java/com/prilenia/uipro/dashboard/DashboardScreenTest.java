/*
 * Tests DashboardViewModel, made from DashboardViewModelFactory, against a StandInHub that setUp
 * signs in before each test and tearDown stops after it. The tests switch house mode, read back a
 * saved favourites configuration through a second view model, and open a favourite scene's actions
 * dialog on the real dashboard screen. The public static helpers are shared with other dashboard
 * tests. awaitValue polls LiveData while draining the hub's pending work, open builds
 * DashboardActivity from the app's start intent, and editAndDone taps the edit button into edit
 * mode and back out.
 */
package com.prilenia.uipro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.service.mios.models.configuration.DashboardSection;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.uipro.dashboard.sections.scenes.controls.SceneSelectionDialog;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The uipro dashboard against the stand-in (DashboardViewModel from its factory and the app's graph):
 * the hub's house mode shown and switched; a favourites section saved and shown again on the next
 * start. open, labelled and editAndDone are the screen steps the dashboard's screen tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("fay", "Secret-6");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /**
     * Checks up to 300 times, and between checks drains StandInHub and sleeps 50 ms, so it waits
     * at most about 15 s. It stops at the first non-null value that passes wanted. It never fails
     * on its own: on timeout it returns the current value, which may be null or unmatched.
     * Example: a value that first matches on the fourth check returns after three sleeps, about
     * 150 ms.
     */
    public static <T> T awaitValue(LiveData<T> data, Predicate<T> wanted) throws InterruptedException {
        for (int i = 0; i < 300 && (data.getValue() == null || !wanted.test(data.getValue())); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        return data.getValue();
    }

    /** The dashboard as the app opens it at its start (DashboardUtils.loadStartIntent). */
    public static DashboardActivity open() {
        // toBlocking().first() blocks until the start intent's first emission.
        Intent start = DashboardUtils.loadStartIntent(RuntimeEnvironment.getApplication()).toBlocking().first();
        // The start intent must lead to DashboardActivity for the signed-in hub.
        assertEquals(DashboardActivity.class.getName(), start.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked.
        return Robolectric.buildActivity(DashboardActivity.class, start).setup().get();
    }

    /** The shown view whose text is the given string. */
    public static View labelled(View root, String text) {
        // isShown needs the view and all its ancestors to be visible and attached, so hidden views
        // with the same text are skipped.
        return ViewTree.find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The dashboard's edit button pressed twice: into edit mode and out, each time saving the configuration shown. */
    public static void editAndDone(DashboardActivity screen) throws InterruptedException {
        String edit = screen.getString(R.string.dashboard_edit_dashboard);
        labelled(screen.getWindow().getDecorView(), edit).performClick();
        // Drains the work started by the first tap before the pause.
        StandInHub.idle();
        Thread.sleep(1100); // the button takes one tap a second
        // The second tap finds the button by the same label again and leaves edit mode.
        labelled(screen.getWindow().getDecorView(), edit).performClick();
        StandInHub.idle();
    }

    @Test
    public void houseModeIsShownAndSwitched() throws Exception {
        // Made straight from the factory, so no activity or lifecycle is involved.
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        // m -> true ends the wait on the first non-null value; the hub must start in HOME.
        assertEquals(HouseMode.ModeType.HOME, awaitValue(dashboard.getHouseModeLiveData(), m -> true).getCurrentHouseMode());

        dashboard.changeHouseModeSelection(HouseMode.ModeType.AWAY);

        // The wait needs AWAY itself, because a value read right after the change may still show
        // HOME.
        assertEquals(HouseMode.ModeType.AWAY, awaitValue(dashboard.getHouseModeLiveData(),
                m -> m.getCurrentHouseMode() == HouseMode.ModeType.AWAY).getCurrentHouseMode());
    }

    @Test
    public void savedFavouritesAreShownOnTheNextStart() throws Exception {
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        // The initial configuration is awaited first, so the save comes after the view model's
        // load.
        awaitValue(dashboard.getDashboardConfigurationLiveData(), c -> true);
        // A single section with id "scenes" holding s1 and s2, which scenes() reads back; the
        // lists are mutable ArrayLists.
        DashboardConfiguration favourites = new DashboardConfiguration(new ArrayList<>(Collections.singletonList(
                new DashboardSection("scenes", "My scenes", "scenes", new ArrayList<>(Arrays.asList("s1", "s2"))))), null, true, false);

        dashboard.saveDashboardConfiguration(favourites);
        // s -> true returns the first non-null saved flag, which must be TRUE.
        assertEquals(Boolean.TRUE, awaitValue(dashboard.getConfigurationSavedLiveData(), s -> true));

        // A new view model is created, so the favourites must come back through its own load.
        DashboardViewModel next = new DashboardViewModelFactory().create(DashboardViewModel.class);
        DashboardConfiguration shown = awaitValue(next.getDashboardConfigurationLiveData(), c -> Arrays.asList("s1", "s2").equals(scenes(c)));
        assertEquals(Arrays.asList("s1", "s2"), scenes(shown));
    }

    @Test
    public void aFavouriteScenesActionsOpenOnTheDashboard() throws Exception {
        String lightsOn = null;
        // Takes the id of the scene named "All lights on" from the first value list of the scene
        // provider's first emission; lightsOn stays null if no scene has that name.
        for (HttpSceneData scene : StandInHub.await(DependencyProvider.instance.getAppComponent().getSceneProvider()
                .getSceneDataList().firstOrError()).values().get(0)) if ("All lights on".equals(scene.scene.name)) lightsOn = scene.scene.id;
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        awaitValue(dashboard.getDashboardConfigurationLiveData(), c -> true);
        dashboard.saveDashboardConfiguration(new DashboardConfiguration(new ArrayList<>(Collections.singletonList(
                new DashboardSection("scenes", "My scenes", "scenes", new ArrayList<>(Collections.singletonList(lightsOn))))), null, true, false));
        assertEquals(Boolean.TRUE, awaitValue(dashboard.getConfigurationSavedLiveData(), s -> true));

        // The screen is opened after the save, so it starts from the saved favourites.
        DashboardActivity screen = open();
        View[] title = new View[1];
        assertTrue("scene shown", Until.idle(() -> (title[0] = labelled(screen.getWindow().getDecorView(), "All lights on")) != null));
        ViewTree.all((View) title[0].getParent(), ImageView.class).get(1).performClick(); // its actions button

        // The actions dialog is recognised by a text equal to the enabled label.
        String enabled = screen.getString(R.string.ui7_enabled);
        assertTrue("actions shown", Until.idle(() -> {
            // The dialog fragment is found by its class's simple name as the tag, and its view
            // must already exist.
            Fragment actions = screen.getSupportFragmentManager().findFragmentByTag(SceneSelectionDialog.class.getSimpleName());
            return actions != null && actions.getView() != null
                    && ViewTree.all(actions.getView(), TextView.class).stream().anyMatch(t -> enabled.contentEquals(t.getText()));
        }));
    }

    /** The favourite scenes of a dashboard configuration (its scenes section's items). */
    private static List<String> scenes(DashboardConfiguration configuration) {
        // Returns the items of the first section with id "scenes", or null; a null result never
        // equals the expected list, so awaitValue keeps polling.
        for (DashboardSection section : configuration.getItems()) if ("scenes".equals(section.getId())) return section.getItems();
        return null;
    }
}
