package com.prilenia.ui8.devices.pinCodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogFragment;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;

/**
 * A lock's PIN codes on the PIN codes screen as the lock's control opens it: a code added through
 * the screen's add button and dialog is the lock's at the hub, and deleted from its row is gone
 * from there; a code already used is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class PinCodesScreenTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /**
     * The list fragment is found by its tag; it is null until the activity has attached it.
     */
    private static Fragment shown(PinCodesActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("PIN_CODES_FRAGMENT_TAG");
    }

    /** The first row of the list that a long press acts on. */
    private static View row(PinCodesActivity screen) {
        RecyclerView list = ViewTree.all(shown(screen).getView(), RecyclerView.class).get(0);
        // Only the first row is searched, for its first long-clickable view; null while the list
        // is empty.
        return list.getChildCount() == 0 ? null : ViewTree.find(list.getChildAt(0), View::isLongClickable);
    }

    /** The lock's PIN codes screen, as the lock's control (DeviceControlLayout) starts it with the device. */
    private PinCodesActivity open() throws Exception {
        // Sets the stand field, so tearDown can stop the hub only after open() has run.
        stand = SelectedHub.signIn("lena", "Secret-10");
        String lock = stand.server.deviceId(stand.hub, "Front Door Lock");
        // take(1) ends the stream after the first device, so valueCount() can only reach 1.
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(lock).take(1).test();
        assertTrue("the lock listed", Until.idle(() -> device.valueCount() == 1));
        PinCodesActivity screen = Robolectric.buildActivity(PinCodesActivity.class,
                PinCodesActivity.createIntent(RuntimeEnvironment.getApplication(), device.values().get(0))).setup().get();
        // Both the fragment and its view must exist before the add button can be found.
        assertTrue("the list shown", Until.idle(() -> shown(screen) != null && shown(screen).getView() != null));
        return screen;
    }

    /** Adds a code through the add button and its dialog. */
    private static void add(PinCodesActivity screen, String name, String code) throws Exception {
        // Uses the first floating action button in the list fragment's view.
        ViewTree.all(shown(screen).getView(), FloatingActionButton.class).get(0).performClick();
        assertTrue("the add dialog shown", Until.idle(() -> {
            Fragment dialog = shown(screen).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT");
            return dialog != null && dialog.getView() != null;
        }));
        // The dialog's parts: name, code, Save.
        ViewGroup dialog = (ViewGroup) shown(screen).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT").getView();
        ((EditText) dialog.getChildAt(0)).setText(name);
        ((EditText) dialog.getChildAt(1)).setText(code);
        // Save is clicked without waiting; callers poll the hub's state for the result.
        dialog.getChildAt(2).performClick();
    }

    private String codesAtHub() {
        // The raw user_codes value is searched as text, so a name or code counts as present if it
        // appears anywhere in it.
        return stand.server.itemValue(stand.hub, "Front Door Lock", "user_codes");
    }

    @Test
    public void anAddedCodeReachesTheHubAndIsDeletedFromItsRow() throws Exception {
        PinCodesActivity screen = open();
        add(screen, "Nanny", "4321");
        // Both the name and the digits must reach the hub before the row is used.
        assertTrue("the code at the hub", Until.idle(() -> codesAtHub().contains("Nanny") && codesAtHub().contains("4321")));

        // Deleted from its row (a long press) once confirmed.
        assertTrue("the code listed", Until.idle(() -> row(screen) != null));
        row(screen).performLongClick();
        // The delete waits for an AlertDialog; BUTTON_POSITIVE confirms it.
        assertTrue("asked to confirm", Until.idle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the name is checked, because other codes could contain the same digits.
        assertTrue("the code gone from the hub", Until.idle(() -> !codesAtHub().contains("Nanny")));
    }

    @Test
    public void aCodeAlreadyUsedIsRefused() throws Exception {
        PinCodesActivity screen = open();
        add(screen, "Nanny", "4321");
        assertTrue("the first code at the hub", Until.idle(() -> codesAtHub().contains("Nanny")));

        // Same digits as the first code, with a different name.
        add(screen, "Cook", "4321");

        // The refusal is recognized by the server-connection error text shown anywhere in the
        // window.
        String refused = screen.getString(R.string.error_message_connecting_to_server);
        assertTrue("the refusal shown", Until.idle(() -> ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && refused.contentEquals(((TextView) v).getText())) != null));
        // Checked right after the refusal has been seen.
        assertFalse("the second code not at the hub", codesAtHub().contains("Cook"));
    }

    @Test
    public void theAddDialogKeepsTheLocksId() throws Exception {
        PinCodesActivity screen = open();
        ViewTree.all(shown(screen).getView(), FloatingActionButton.class).get(0).performClick();
        assertTrue("the add dialog shown", Until.idle(() -> {
            Fragment dialog = shown(screen).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT");
            return dialog != null && dialog.getView() != null;
        }));
        // The same tag lookup as in add(), now cast to read the dialog's view model.
        AddPinCodeDialogFragment dialog = (AddPinCodeDialogFragment) shown(screen).getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT");
        // the device a saved code carries (the hub's user-codes item id is another id)
        assertEquals(stand.server.deviceId(stand.hub, "Front Door Lock"), dialog.getViewModel().deviceId.get());
    }
}
