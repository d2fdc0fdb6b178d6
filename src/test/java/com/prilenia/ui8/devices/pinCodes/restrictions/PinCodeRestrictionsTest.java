/*
 * Opens a lock's PIN codes screen, adds a code through its dialog, and taps the code's row, which
 * must start RestrictionsPinCodeActivity. That activity is then built from the started intent and
 * its add restriction dialog is opened on the Weekly tab. The hub's weekly_user_code_intervals
 * item is the record for what was saved, and "{}" means no schedule. The tests cover saving Monday
 * and Friday, deleting the only schedule with a confirmed tap, refusing Save with no day ticked,
 * and a Daily tab that stays daily after the dialog is paused and resumed.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.devices.pinCodes.PinCodesActivity;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.TestObserver;

/**
 * A lock user code's restrictions, opened from the code's row on the lock's PIN codes screen: a
 * weekly schedule added through the add button and dialog (the Weekly tab, Monday and Friday
 * ticked, Save) is kept by the hub and listed; Save with no day ticked is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PinCodeRestrictionsTest {

    /**
     * Set by addDialog(); every test calls it first, so tearDown and the row lookups have these
     * fields set.
     */
    private StandInHub stand;
    private RestrictionsPinCodeActivity restrictions;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private String intervals() {
        return stand.server.itemValue(stand.hub, "Front Door Lock", "weekly_user_code_intervals");
    }

    /**
     * Takes any FragmentActivity, because the codes screen and the restrictions screen both use
     * the same fragment tag.
     */
    private static Fragment shown(androidx.fragment.app.FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("PIN_CODES_FRAGMENT_TAG");
    }

    /**
     * The lock's PIN codes screen (as the lock's control opens it) with a code added through its
     * add dialog; the code's row tapped opens its restrictions screen, whose add dialog is opened.
     */
    private ViewGroup addDialog() throws Exception {
        stand = SelectedHub.signIn("lena", "Secret-10");
        String lock = stand.server.deviceId(stand.hub, "Front Door Lock");
        // take(1) limits the stream to one device, which becomes the intent's payload.
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(lock).take(1).test();
        assertTrue("the lock listed", Until.idle(() -> device.valueCount() == 1));
        // Opens the screen as the lock's control would, with the device record.
        PinCodesActivity codes = Robolectric.buildActivity(PinCodesActivity.class,
                PinCodesActivity.createIntent(RuntimeEnvironment.getApplication(), device.values().get(0))).setup().get();
        assertTrue("the codes shown", Until.idle(() -> shown(codes) != null && shown(codes).getView() != null));
        // the codes screen's add button; its add dialog's parts: name, code, Save
        ViewTree.all(shown(codes).getView(), FloatingActionButton.class).get(0).performClick();
        assertTrue("the code's dialog shown", Until.idle(() -> {
            Fragment dialog = shown(codes).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT");
            return dialog != null && dialog.getView() != null;
        }));
        ViewGroup codeDialog = (ViewGroup) shown(codes).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT").getView();
        ((EditText) codeDialog.getChildAt(0)).setText("Nanny");
        ((EditText) codeDialog.getChildAt(1)).setText("4321");
        // Save of the code dialog; the wait below covers the round trip to the hub.
        codeDialog.getChildAt(2).performClick();
        RecyclerView list = ViewTree.all(shown(codes).getView(), RecyclerView.class).get(0);
        assertTrue("the code listed", Until.idle(() -> list.getChildCount() > 0));
        // The first clickable view in the first row opens that code's restrictions.
        ViewTree.find(list.getChildAt(0), View::isClickable).performClick();

        // One-element array, so the lambda can keep the intent it found while polling.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is kept on the first
        // non-null result.
        assertTrue("restrictions started", Until.idle(() -> (next[0] = shadowOf(codes).getNextStartedActivity()) != null));
        assertEquals(RestrictionsPinCodeActivity.class.getName(), next[0].getComponent().getClassName());
        // The started intent is built by hand, because Robolectric does not launch it.
        restrictions = Robolectric.buildActivity(RestrictionsPinCodeActivity.class, next[0]).setup().get();
        assertTrue("the restrictions shown", Until.idle(() -> shown(restrictions) != null && shown(restrictions).getView() != null));
        // the restrictions screen's add button
        ViewTree.all(shown(restrictions).getView(), FloatingActionButton.class).get(0).performClick();
        assertTrue("the add dialog shown", Until.idle(() -> {
            Fragment dialog = shown(restrictions).getChildFragmentManager().findFragmentByTag("TAG_ADD_RESTRICTION_DIALOG");
            return dialog != null && dialog.getView() != null;
        }));
        // The restriction dialog's buttons and day toggles are found by their text, not by
        // position.
        ViewGroup dialog = (ViewGroup) shown(restrictions).getChildFragmentManager().findFragmentByTag("TAG_ADD_RESTRICTION_DIALOG").getView();
        // The weekly tab must be chosen before any day can be ticked.
        tap(dialog, "Weekly");
        StandInHub.idle();
        return dialog;
    }

    /** The dialog's button or box that carries the word. */
    private static void tap(ViewGroup dialog, String word) {
        // Only Button views match, by exact text; throws AssertionError naming the word when none
        // is shown.
        View shown = ViewTree.find(dialog, v -> v instanceof Button && word.contentEquals(((Button) v).getText()));
        if (shown == null) throw new AssertionError("no " + word);
        shown.performClick();
    }

    @Test
    public void aWeeklyScheduleIsKeptByTheHubAndListed() throws Exception {
        ViewGroup dialog = addDialog();
        tap(dialog, "Monday");
        tap(dialog, "Friday");
        tap(dialog, "Save");

        // Days are stored lower-case as a JSON array in tick order, here ["monday","friday"].
        assertTrue("kept by the hub", Until.idle(() -> intervals().contains("[\"monday\",\"friday\"]")));
        RecyclerView listed = ViewTree.all(shown(restrictions).getView(), RecyclerView.class).get(0);
        // The row text must start with the days, comma-separated and capitalized.
        assertTrue("listed with its days", Until.idle(() -> ViewTree.find(listed,
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Monday, Friday")) != null));
    }

    @Test
    public void theOnlyWeeklyScheduleDeletedFromItsRowLeavesTheHubAndTheList() throws Exception {
        ViewGroup dialog = addDialog();
        tap(dialog, "Monday");
        tap(dialog, "Save");
        RecyclerView listed = ViewTree.all(shown(restrictions).getView(), RecyclerView.class).get(0);
        // The row's ImageButton is its delete button; its presence means the schedule is listed.
        assertTrue("listed", Until.idle(() -> ViewTree.find(listed, v -> v instanceof ImageButton) != null));

        ViewTree.find(listed, v -> v instanceof ImageButton).performClick();
        assertTrue("asked to confirm", Until.idle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // With its only schedule gone, the item reads "{}", the same as before anything was saved.
        assertTrue("dropped by the hub", Until.idle(() -> "{}".equals(intervals())));
        assertTrue("unlisted", Until.idle(() -> ViewTree.find(listed, v -> v instanceof ImageButton) == null));
    }

    @Test
    public void aWeeklyScheduleWithoutADayIsRefused() throws Exception {
        tap(addDialog(), "Save");

        // The refusal is the latest toast, with the select-at-least-one-day text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui7_scenes_select_at_least_one_day_of_week), ShadowToast.getTextOfLatestToast());
        // Nothing reached the hub: the item is still "{}".
        assertEquals("{}", intervals());
    }

    @Test
    public void theDailyTabStaysDailyWhenTheScreenComesBack() throws Exception {
        ViewGroup dialog = addDialog();
        tap(dialog, "Daily");
        Fragment shownDialog = shown(restrictions).getChildFragmentManager().findFragmentByTag("TAG_ADD_RESTRICTION_DIALOG");
        // Capping the lifecycle at STARTED and then RESUMED pauses and resumes the dialog
        // fragment; commitNow applies each step at once.
        shown(restrictions).getChildFragmentManager().beginTransaction().setMaxLifecycle(shownDialog, Lifecycle.State.STARTED).commitNow();
        shown(restrictions).getChildFragmentManager().beginTransaction().setMaxLifecycle(shownDialog, Lifecycle.State.RESUMED).commitNow();
        StandInHub.idle();

        // The daily tab shows no weekday buttons, so Monday must not be found after the resume.
        assertNull("no week days for a daily restriction", ViewTree.find(dialog,
                v -> v instanceof Button && "Monday".contentEquals(((Button) v).getText())));
    }
}
