/*
 * setUp signs in through SelectedHub. Each test calls row, which builds the screen, keeps it in
 * screen and polls until the named scene's row binding appears. The tests then press one of that
 * row's buttons. They poll the server with waitFor and assert once more afterwards, since waitFor
 * gives up silently.
 */
package com.prilenia.ui8.scenes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.databinding.ControlBarBinding;
import com.prilenia.databinding.SceneListBinding;
import com.prilenia.uipro.scenes.details.SceneDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The scenes screen lists the hub's scenes; a row's buttons open that scene, or run, pause or (after confirmation) delete it on the hub. */
@RunWith(RobolectricTestRunner.class)
public class ScenesActivityTest {

    /**
     * Created in setUp and stopped in tearDown.
     */
    private StandInHub stand;
    /**
     * Set by row; it stays null until a test has called it.
     */
    private ScenesActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("ivan", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void runningAListedSceneSwitchesItsLightsOn() throws Exception {
        row("All lights on").runButton.performClick();

        // waitFor does not fail on timeout; the assertion below is the actual check.
        waitFor(() -> "true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch")));
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));
    }

    @Test
    public void aConfirmedDeleteRemovesTheSceneFromTheHub() throws Exception {
        row("All lights off").deleteButton.performClick();
        // The delete goes through a confirmation dialog, and its yes button is taken from the most
        // recent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();

        waitFor(() -> !stand.server.sceneNames(stand.hub).contains("All lights off"));
        assertFalse(stand.server.sceneNames(stand.hub).contains("All lights off"));
        // The hub is left holding exactly one scene.
        assertEquals(1, stand.server.sceneNames(stand.hub).size());
    }

    @Test
    public void aPausedSceneIsDisabledOnTheHub() throws Exception {
        // On this row, editButton is the control that pauses the scene, so the hub marks it
        // disabled.
        row("All lights on").editButton.performClick();

        waitFor(() -> !stand.server.sceneEnabled(stand.hub, "All lights on"));
        assertFalse(stand.server.sceneEnabled(stand.hub, "All lights on"));
    }

    @Test
    public void aChosenSceneOpensItsDetails() throws Exception {
        row("All lights on").menuButton.performClick();

        // The details screen is started directly from the click, so no wait is needed before
        // reading the intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SceneDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Opens the scenes screen and waits for the scene's row. */
    private ControlBarBinding row(String scene) throws Exception {
        screen = Robolectric.buildActivity(ScenesActivity.class).setup().get();
        RecyclerView list = DataBindingUtil.<SceneListBinding>getBinding(
                screen.getSupportFragmentManager().findFragmentById(R.id.scenesFragment).getView()).listView;
        // At most 200 rounds of a 50 ms sleep each, about 10 s, before the row is reported
        // missing.
        for (int i = 0; i < 200; i++) {
            StandInHub.idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                // Children without a binding, or with another binding type, fail the instanceof
                // check and are skipped.
                Object binding = DataBindingUtil.getBinding(list.getChildAt(c));
                if (binding instanceof ControlBarBinding && scene.contentEquals(((ControlBarBinding) binding).titleText.getText())) {
                    return (ControlBarBinding) binding;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(scene + " is not listed");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each round, so the loop stops as soon as it holds, or
        // after 100 rounds (about 5 s).
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
    }
}
