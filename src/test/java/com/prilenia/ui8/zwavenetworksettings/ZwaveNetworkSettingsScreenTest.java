/*
 * Tests ZwaveNetworkSettingsActivity, opened by a plain intent, against a hub chosen through
 * SelectedHub. confirmation finds the ChooseDialog that is currently showing, and all three tests
 * click through it. One test waits for the settings to show, confirms a reset and waits for the
 * server to drop Kitchen Dimmer. Another cancels a reset, recreates the activity and checks that
 * no confirmation comes back. A third finishes and destroys one screen, resets from a second one,
 * and checks that the first screen's view model recorded no loading change.
 */
package com.prilenia.ui8.zwavenetworksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.base.views.ChooseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Z-Wave network settings, opened as the settings menu and the side menu open it: the Z-Wave
 * gateway's settings are listed, and a confirmed network reset is carried out by the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwaveNetworkSettingsScreenTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("zoe", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static Dialog confirmation() {
        // Searches every dialog Robolectric recorded as shown, but returns only one still showing,
        // so dismissed confirmations are skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ChooseDialog && shown.isShowing()) return shown;
        }
        // Returns null when no confirmation is showing; the tests wait on a non-null result.
        return null;
    }

    @Test
    public void theSettingsAreListedAndAResetRemovesTheZwaveDevices() throws Exception {
        ZwaveNetworkSettingsActivity screen = Robolectric.buildActivity(ZwaveNetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZwaveNetworkSettingsActivity.class)).setup().get();
        View content = screen.findViewById(android.R.id.content);
        // Waits for a visible TextView reading US, which marks the settings as loaded; isShown
        // skips views that are hidden.
        assertTrue(Until.idle(() -> ViewTree.find(content, v -> v instanceof TextView && v.isShown()
                && "US".contentEquals(((TextView) v).getText())) != null));
        // A precondition: the device exists before the reset, so its later absence means the reset
        // removed it.
        assertTrue(stand.server.deviceNames(stand.hub).contains("Kitchen Dimmer"));

        String reset = screen.getString(R.string.ui7_general_ucase_reset);
        // The reset button is found by its label text.
        ViewTree.find(content, v -> v instanceof Button && reset.contentEquals(((Button) v).getText())).performClick();
        assertTrue(Until.idle(() -> confirmation() != null));
        // yesButton confirms the reset.
        confirmation().findViewById(R.id.yesButton).performClick();

        // The wait's result is asserted, then the device list is checked once more directly.
        assertTrue(Until.idle(() -> !stand.server.deviceNames(stand.hub).contains("Kitchen Dimmer")));
        assertFalse(stand.server.deviceNames(stand.hub).contains("Kitchen Dimmer"));
    }

    @Test
    public void aCancelledResetIsNotAskedAgainWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ZwaveNetworkSettingsActivity> controller = Robolectric.buildActivity(ZwaveNetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZwaveNetworkSettingsActivity.class)).setup();
        View content = controller.get().findViewById(android.R.id.content);
        String reset = controller.get().getString(R.string.ui7_general_ucase_reset);
        // Kept as one predicate so that the wait and the click match the same button.
        Predicate<View> resetButton = v -> v instanceof Button && reset.contentEquals(((Button) v).getText());
        assertTrue(Until.idle(() -> ViewTree.find(content, resetButton) != null));
        ViewTree.find(content, resetButton).performClick();
        assertTrue(Until.idle(() -> confirmation() != null));
        // noButton cancels the reset.
        confirmation().findViewById(R.id.noButton).performClick();

        // recreate destroys and rebuilds the activity, as a configuration change does; a
        // confirmation shown after this would mean the cancelled request came back.
        controller.recreate(); // e.g. the phone is turned
        StandInHub.idle();
        // The dialog dismissed by no is skipped by confirmation, so null means no new confirmation
        // was shown.
        assertNull(confirmation());
    }

    private static ZwaveNetworkSettingsViewModel viewModel(ZwaveNetworkSettingsActivity screen) {
        // The view model is scoped to the fragment with id zwaveNetworkSettingsFragment, so the
        // provider returns that fragment's instance.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.zwaveNetworkSettingsFragment);
        return new ViewModelProvider(fragment).get(ZwaveNetworkSettingsViewModel.class);
    }

    @Test
    public void aClosedScreenTakesNoMoreOfTheHubsWizardEvents() throws Exception {
        ActivityController<ZwaveNetworkSettingsActivity> closed = Robolectric.buildActivity(ZwaveNetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZwaveNetworkSettingsActivity.class)).setup();
        // Taken while the fragment still exists; after destroy there is no fragment to ask.
        ZwaveNetworkSettingsViewModel left = viewModel(closed.get());
        closed.get().finish();
        // Runs the lifecycle down to destroy after finish, as closing the screen does.
        closed.pause().stop().destroy();
        List<Boolean> leftLoading = new ArrayList<>();
        // observeForever has no lifecycle owner, so it stays registered after the screen is gone.
        // LiveData delivers its current value at once, which becomes the single entry the final
        // check expects.
        left.isLoading().observeForever(leftLoading::add); // takes its value at once

        ZwaveNetworkSettingsActivity screen = Robolectric.buildActivity(ZwaveNetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZwaveNetworkSettingsActivity.class)).setup().get();
        View content = screen.findViewById(android.R.id.content);
        String reset = screen.getString(R.string.ui7_general_ucase_reset);
        assertTrue(Until.idle(() -> ViewTree.find(content, v -> v instanceof Button && reset.contentEquals(((Button) v).getText())) != null));
        ViewTree.find(content, v -> v instanceof Button && reset.contentEquals(((Button) v).getText())).performClick();
        assertTrue(Until.idle(() -> confirmation() != null));
        // Confirming starts the reset from the second screen.
        confirmation().findViewById(R.id.yesButton).performClick();

        // Waits until the new screen's loading flag turns false again.
        assertTrue(Until.idle(() -> !viewModel(screen).isLoading().getValue())); // the hub reported the reset done
        // Only the initial value was recorded, so the destroyed screen's view model saw none of
        // the loading changes the reset caused on the new screen.
        assertEquals(1, leftLoading.size());
    }
}
