package com.prilenia.uipro.selectserviceprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The service prompt, opened as the dashboard opens it (SelectServiceActivity.newIntent, the hub
 * connected): choosing the energy row connects the account's only hub and opens the dashboard;
 * with two hubs it opens the hubs list to pick one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SelectServiceActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("dana", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opens the prompt, waits for its hubs and chooses the energy row; gives the screen it opens. */
    private static Intent chooseEnergy(int hubs) throws Exception {
        SelectServiceActivity prompt = Robolectric.buildActivity(SelectServiceActivity.class,
                SelectServiceActivity.newIntent(Injection.provideContext())).setup().get();
        // The prompt loads the account's hubs as it opens and shows no sign of it: a tap before
        // they came asks to pick a hub. With one hub the prompt keeps its key once they came.
        SelectServiceViewModel viewModel = new ViewModelProvider(prompt).get(SelectServiceViewModel.class);
        Field only = SelectServiceViewModel.class.getDeclaredField("controllerKey");
        only.setAccessible(true);
        if (hubs == 1) assertTrue("the hubs did not load", Until.idle(() -> readable(only, viewModel) != null));
        String energy = prompt.getString(R.string.hubadd_energy);
        View name = ViewTree.find(prompt.findViewById(android.R.id.content),
                v -> v instanceof TextView && energy.contentEquals(((TextView) v).getText()));
        assertNull("the prompt moved on by itself", shadowOf(prompt).peekNextStartedActivity());
        ((View) name.getParent()).performClick();
        assertTrue("nothing opened", Until.idle(() -> shadowOf(prompt).peekNextStartedActivity() != null));
        return shadowOf(prompt).getNextStartedActivity();
    }

    private static Object readable(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOnlyHubIsConnectedAndTheDashboardOpens() throws Exception {
        Intent next = chooseEnergy(1);

        assertEquals(DashboardUtils.getDashboardActivityClass(Injection.provideContext()).getName(), next.getComponent().getClassName());
        assertEquals(stand.hub, Injection.provideControllerKey());
    }

    @Test
    public void withTwoHubsTheHubsListOpensToPickOne() throws Exception {
        stand.server.addController("dana");

        Intent next = chooseEnergy(2);

        assertEquals(ControllersListActivity.class.getName(), next.getComponent().getClassName());
    }
}
