/*
 * Drives a dimmer's Z-Wave settings screens under Robolectric against a signed-in StandInHub,
 * checking that what is done on screen reaches the hub's server and what the server keeps reaches
 * the screen. Each test signs in, which sets the stand field that tearDown stops, seeds the server
 * where needed, then reaches the settings through open(). The helpers row, described, shown, next,
 * pickFormat and pickSize find views, dialogs and started screens by polling Until.idle, and a
 * named assertion fails the test when a wait gives up. Screens started for a result are built by
 * hand, and their result is handed back with receiveResult; tests that back out of such a screen
 * install the ResultAtFinish shadow.
 */
package com.prilenia.ui8.zwavesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.ui8.zwavesettings.datasize.DataSizeActivity;
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivity;
import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceActivity;
import com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterActivity;
import com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A Z-Wave dimmer's settings, opened from its advanced settings (the Z-Wave settings row): a custom
 * parameter the hub keeps is listed, and deleting it there (its delete icon, then Yes) removes it
 * from the hub's custom parameters. A listed parameter's edit icon opens its details, where the
 * value set on its slider and saved (Edit, then the notice's OK) is kept by the hub; the reset row,
 * confirmed, puts the hub's parameters back to their defaults; the rediscovery row opens the
 * rediscovery screen, where the device is rediscovered until synchronized.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ZwaveSettingsTest {

    /** As on a device, a screen hands its caller the result it has set when it finishes; one set after that is not passed on. */
    @Implements(Activity.class)
    public static class ResultAtFinish extends ShadowActivity {
        /**
         * Set by the first finish call only; from then on the two getters answer with the snapshot
         * taken there instead of the live result.
         */
        private boolean finished;
        /**
         * The result code and intent as they stood at the first finish.
         */
        private int resultCode;
        private Intent resultData;

        /**
         * Takes the snapshot once, on the first finish; a later finish keeps the first snapshot,
         * so a result set between the two calls is never returned, while super.finish still runs
         * every time.
         */
        @Implementation
        @Override
        protected void finish() {
            // Guards the snapshot so a repeated finish cannot overwrite it.
            if (!finished) {
                finished = true;
                resultCode = super.getResultCode();
                resultData = super.getResultIntent();
            }
            super.finish();
        }

        /**
         * Before finish it passes the live result through, so the result can still be read while
         * the screen is open.
         */
        @Override
        public int getResultCode() {
            return finished ? resultCode : super.getResultCode();
        }

        @Override
        public Intent getResultIntent() {
            return finished ? resultData : super.getResultIntent();
        }
    }

    /**
     * JUnit makes a new instance for each test, and every test signs in as its first step,
     * directly or through editNightMode, so tearDown always finds this set.
     */
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        // Stops the hub that this test's sign-in returned.
        stand.stop();
    }

    /** The dimmer's Z-Wave settings, opened from its advanced settings' Z-Wave settings row. */
    private ZwaveSettingsActivity open() throws Exception {
        // The advanced settings are opened for the id the server gives the device named Kitchen
        // Dimmer, so every screen test works on that one device.
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                AdvanceSettingsDeviceActivity.createIntent(RuntimeEnvironment.getApplication(),
                        stand.server.deviceId(stand.hub, "Kitchen Dimmer"), "Kitchen Dimmer")).setup().get();
        // A one-element array lets the lambda below store what it finds, since a lambda may only
        // capture effectively final locals.
        View[] zwaveRow = new View[1];
        // Polls the content view until a view with the Z-Wave settings row's id is present.
        assertTrue("Z-Wave settings row", Until.idle(() ->
                (zwaveRow[0] = ViewTree.find(settings.findViewById(android.R.id.content), v -> v.getId() == R.id.deviceZWaveSettingsControl)) != null));
        // Robolectric only records the intent this click starts, so the next line builds the
        // settings activity from that intent.
        zwaveRow[0].performClick();
        return Robolectric.buildActivity(ZwaveSettingsActivity.class, next(settings, ZwaveSettingsActivity.class)).setup().get();
    }

    /** The screen the activity starts next. */
    private static Intent next(android.app.Activity from, Class<?> expected) throws Exception {
        // Same array trick as in open(), so the polling lambda can hand back the intent.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so polling
        // stops at the first started screen.
        assertTrue(Until.idle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        // The first screen started must be the expected one; any other screen started first fails
        // the test rather than being passed over.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The listed parameter row that shows the text. */
    private static View row(ZwaveSettingsActivity screen, String text) throws Exception {
        RecyclerView list = screen.findViewById(R.id.parametersItemsRV);
        View[] row = new View[1];
        // Only the RecyclerView's attached children are searched, so a row that is not laid out is
        // not found.
        assertTrue(text + " listed", Until.idle(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                // The match is by containment, and when several rows contain the text the last one
                // in the list is kept.
                if (ViewTree.find(item, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null) row[0] = item;
            }
            return row[0] != null;
        }));
        return row[0];
    }

    private static View described(View root, String description) {
        // A view with no content description is compared as an empty text instead of passing null
        // to contentEquals.
        return ViewTree.find(root, v -> description.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription()));
    }

    /** The shown dialog of the kind (the newest). */
    private static <D extends Dialog> D shown(Class<D> kind) throws Exception {
        Dialog[] found = new Dialog[1];
        assertTrue(kind.getSimpleName() + " shown", Until.idle(() -> {
            // Cleared on each poll so a dialog found earlier but no longer showing is not
            // returned.
            found[0] = null;
            // Of all dialogs in ShadowDialog's list that are of the kind and still showing, the
            // last one wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        }));
        return kind.cast(found[0]);
    }

    @Test
    public void aCustomParameterDeletedOnTheSettingsScreenIsGoneFromTheHub() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        // Seeds a custom parameter labelled Night mode under the key "7" before the screen opens,
        // so the list loads it.
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", "7", 7, "Night mode", 1);
        ZwaveSettingsActivity screen = open();
        // The delete icon is found inside the Night mode row by its content description, the
        // devices_delete_button text.
        described(row(screen, "Night mode"), screen.getString(R.string.devices_delete_button)).performClick();
        shown(ChooseDialog.class).findViewById(R.id.yesButton).performClick();

        // Waits for the server to report an empty JSON object; the next line checks the same again
        // so a failure shows expected and actual values.
        assertTrue(Until.idle(() -> "{}".equals(stand.server.zwaveCustomParameters(stand.hub, "Kitchen Dimmer"))));
        assertEquals("{}", stand.server.zwaveCustomParameters(stand.hub, "Kitchen Dimmer"));
    }

    @Test
    public void aParameterKeptUnderItsSavingTimeIsDeletedAndLaterParametersStillShow() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        // the new parameter screen saves a parameter under the time of saving (milliseconds) as its key
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", String.valueOf(System.currentTimeMillis()), 7, "Night mode", 1);
        ZwaveSettingsActivity screen = open();
        described(row(screen, "Night mode"), screen.getString(R.string.devices_delete_button)).performClick();
        shown(ChooseDialog.class).findViewById(R.id.yesButton).performClick();
        // Both must hold at once: the server has no custom parameters left and the screen no
        // longer shows the Night mode row.
        assertTrue(Until.idle(() -> "{}".equals(stand.server.zwaveCustomParameters(stand.hub, "Kitchen Dimmer")) && !showsText(screen, "Night mode")));

        // Added while the screen is already open, so row() only succeeds if the screen picks up
        // the server's change while shown.
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", "8", 8, "Day mode", 1);
        row(screen, "Day mode");
    }

    @Test
    public void aCustomParameterShownInHexaAndBackInDecimalKeepsItsValue() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        // Seeds the value 31, the decimal form of 0x1f checked below (1 × 16 + 15).
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", "7", 7, "Night mode", 31);
        ZwaveSettingsActivity screen = open();
        described(row(screen, "Night mode"), screen.getString(R.string.devices_edit_button)).performClick();
        EditCustomParameterActivity edit = Robolectric.buildActivity(EditCustomParameterActivity.class,
                next(screen, EditCustomParameterActivity.class)).setup().get();
        // The edit screen opens showing the value in decimal.
        assertTrue("its value", Until.idle(() -> "31".contentEquals(edit.binding.nameInput.getText())));

        // Switching to Hexa rewrites the same value, 31, as 0x1f in the input.
        pickFormat(edit, true);
        assertTrue("shown in hexa", Until.idle(() -> "0x1f".contentEquals(edit.binding.nameInput.getText())));
        // Switching back must give 31 again, so the round trip loses nothing.
        pickFormat(edit, false);
        assertTrue("shown in decimal again", Until.idle(() -> "31".contentEquals(edit.binding.nameInput.getText())));
    }

    /** The display format row (beside the caption that names the format), then Hexa or Decimal on the format screen and back. */
    private static void pickFormat(EditCustomParameterActivity edit, boolean hexa) throws Exception {
        // The caption names the format shown now: to pick Hexa the row must read Decimal, and to
        // pick Decimal it must read Hexa.
        String caption = edit.getString(hexa ? R.string.ui8_decimal : R.string.ui8_hexa);
        View shown = ViewTree.find(edit.findViewById(android.R.id.content), v -> v instanceof TextView && caption.contentEquals(((TextView) v).getText()));
        ViewGroup rows = (ViewGroup) shown.getParent();
        // The clickable row is taken to be the view placed just before the caption in the same
        // parent, so this depends on that layout order.
        rows.getChildAt(rows.indexOfChild(shown) - 1).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The intent is kept with its request code, which receiveResult needs below to route the
        // answer.
        assertTrue("format screen", Until.idle(() -> (started[0] = shadowOf(edit).getNextStartedActivityForResult()) != null));
        ParameterDisplayFormatActivity picker = Robolectric.buildActivity(ParameterDisplayFormatActivity.class, started[0].intent).setup().get();
        (hexa ? picker.binding.secondOption : picker.binding.firstOption).performClick();
        // Backing out is how the choice is returned, so the result read below is the one the
        // format screen set before finishing.
        picker.onBackPressed();
        assertTrue("format picked", Until.idle(picker::isFinishing));
        // Hands the format screen's result to the edit screen as its onActivityResult would get it
        // on a device, matched to the request by the started intent.
        shadowOf(edit).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * ResultAtFinish makes the size screen's result read after it finishes the one it had set when
     * it finished.
     */
    @Test
    @Config(shadows = ResultAtFinish.class)
    public void aDataSizeChosenAndBackedOutOfReachesTheParameter() throws Exception {
        EditCustomParameterActivity edit = editNightMode();
        // Moves Night mode from its seeded one byte to two bytes.
        pickSize(edit, "1 byte", "2 byte");
        assertTrue("2 byte shown", Until.idle(() -> showsText(edit, "2 byte")));
    }

    @Test
    @Config(shadows = ResultAtFinish.class)
    public void theSizeScreenLeftWithoutAChoiceKeepsTheParametersSize() throws Exception {
        EditCustomParameterActivity edit = editNightMode();
        pickSize(edit, "1 byte", "2 byte");
        assertTrue("2 byte shown", Until.idle(() -> showsText(edit, "2 byte")));
        // A null choice backs out of the size screen without touching any option.
        pickSize(edit, "2 byte", null);
        // Leaving without a choice must keep the two-byte size chosen before, not return to one
        // byte.
        assertTrue("2 byte kept", Until.idle(() -> showsText(edit, "2 byte")));
    }

    /** The hub's custom parameter Night mode (one byte, 31), opened with its edit icon. */
    private EditCustomParameterActivity editNightMode() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        // Seeds Night mode at 31, one byte, as editNightMode's own comment names it.
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", "7", 7, "Night mode", 31);
        ZwaveSettingsActivity screen = open();
        described(row(screen, "Night mode"), screen.getString(R.string.devices_edit_button)).performClick();
        EditCustomParameterActivity edit = Robolectric.buildActivity(EditCustomParameterActivity.class,
                next(screen, EditCustomParameterActivity.class)).setup().get();
        // Waits for the size caption, since pickSize locates the size row by this text.
        assertTrue("its size", Until.idle(() -> showsText(edit, "1 byte")));
        return edit;
    }

    /** The data size row (beside the caption that names the size shown), then the chosen size (none: nothing chosen) on the size screen and back. */
    private static void pickSize(EditCustomParameterActivity edit, String shownSize, String chosen) throws Exception {
        // shownSize is the caption's current text, used only to find the row beside it.
        View shown = ViewTree.find(edit.findViewById(android.R.id.content), v -> v instanceof TextView && shownSize.contentEquals(((TextView) v).getText()));
        ViewGroup rows = (ViewGroup) shown.getParent();
        rows.getChildAt(rows.indexOfChild(shown) - 1).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue("size screen", Until.idle(() -> (started[0] = shadowOf(edit).getNextStartedActivityForResult()) != null));
        DataSizeActivity picker = Robolectric.buildActivity(DataSizeActivity.class, started[0].intent).setup().get();
        // With a null choice the size screen is left untouched.
        if (chosen != null) {
            View[] row = new View[1];
            // Polls the size list for the radio button whose label is the chosen size.
            assertTrue(chosen + " listed", Until.idle(() -> (row[0] = ViewTree.find(picker.binding.recyclerView,
                    v -> v instanceof RadioButton && chosen.contentEquals(((RadioButton) v).getText()))) != null));
            row[0].performClick();
            // Waits until the button is checked so the choice is registered before backing out.
            assertTrue(chosen + " chosen", Until.idle(((RadioButton) row[0])::isChecked));
        }
        picker.onBackPressed();
        // Waits for the size screen to finish, so the result read below is final.
        assertTrue("size screen closed", Until.idle(picker::isFinishing));
        shadowOf(edit).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    @Config(shadows = ResultAtFinish.class)
    public void aNumberFormatChosenAndBackedOutOfReachesTheParameter() throws Exception {
        EditCustomParameterActivity edit = editNightMode();
        // Waits for the value to load before switching format, so the switch rewrites a loaded
        // value.
        assertTrue("its value", Until.idle(() -> "31".contentEquals(edit.binding.nameInput.getText())));

        pickFormat(edit, true);
        // The format caption now reads Hexa.
        assertTrue("Hexa shown", Until.idle(() -> showsText(edit, edit.getString(R.string.ui8_hexa))));
    }

    @Test
    public void aParametersSliderOpensAtItsValue() throws Exception {
        // Nothing is seeded here; LED indicator is one of the parameters the server already lists
        // for this dimmer.
        stand = SelectedHub.signIn("zack", "Secret-10");
        ZwaveSettingsActivity screen = open();
        described(row(screen, "LED indicator"), screen.getString(R.string.devices_edit_button)).performClick();

        // the hub keeps it at 1, of 0 to 2
        DefaultParameterDetailsActivity details = Robolectric.buildActivity(DefaultParameterDetailsActivity.class,
                next(screen, DefaultParameterDetailsActivity.class)).setup().get();
        SeekBar[] slider = new SeekBar[1];
        // Polls the details' control view for its first SeekBar.
        assertTrue("the value's slider", Until.idle(() -> (slider[0] = (SeekBar) ViewTree.find(details.binding.controlView, v -> v instanceof SeekBar)) != null));
        // The slider opens at 1, the value the hub keeps.
        assertEquals(1, slider[0].getProgress());
    }

    @Test
    public void aParameterIsChangedOnItsScreenAllAreResetAndTheDeviceRediscovered() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        ZwaveSettingsActivity screen = open();
        // Waiting for LED indicator first makes sure the list has loaded before the row below is
        // looked up.
        row(screen, "LED indicator");
        described(row(screen, "Dim level after power failure"), screen.getString(R.string.devices_edit_button)).performClick();

        // its details: the slider moved to 50, Edit, the "changes saved" notice confirmed
        DefaultParameterDetailsActivity details = Robolectric.buildActivity(DefaultParameterDetailsActivity.class,
                next(screen, DefaultParameterDetailsActivity.class)).setup().get();
        SeekBar[] slider = new SeekBar[1];
        assertTrue("the value's slider", Until.idle(() -> (slider[0] = (SeekBar) ViewTree.find(details.binding.controlView, v -> v instanceof SeekBar)) != null));
        // Moving the slider alone changes nothing at the server; the save and the notice's OK
        // below send it.
        slider[0].setProgress(50);
        details.binding.saveButton.performClick();
        shown(AlertMessageDialog.class).findViewById(R.id.okButton).performClick();
        // Polls the server's value of parameter 3 until it reads the 50 set on the slider.
        assertTrue("kept by the hub", Until.idle(() -> stand.server.zwaveParameter(stand.hub, "Kitchen Dimmer", 3) == 50));
        // Confirming the notice closes the details screen.
        assertTrue("the details closed", Until.idle(details::isFinishing));

        // all reset from the settings screen's reset row, once confirmed
        screen.findViewById(R.id.resetParametersRow).performClick();
        // shown() only takes a dialog that is still showing, so the "changes saved" notice
        // confirmed earlier is passed over once it has closed.
        shown(AlertMessageDialog.class).findViewById(R.id.okButton).performClick();
        // After the reset the server's parameter 3 is back at 0.
        assertTrue("reset at the hub", Until.idle(() -> stand.server.zwaveParameter(stand.hub, "Kitchen Dimmer", 3) == 0));
        // the hub's answer reaches the screen after the hub has reset them
        assertTrue("reset confirmed", Until.idle(() -> screen.getString(R.string.ui8_settings_reset_successfully).equals(ShadowToast.getTextOfLatestToast())));

        // the rediscovery row opens the rediscovery screen; started there, the device is synced again
        screen.findViewById(R.id.rediscoverRow).performClick();
        RediscoverDeviceActivity rediscovery = Robolectric.buildActivity(RediscoverDeviceActivity.class,
                next(screen, RediscoverDeviceActivity.class)).setup().get();
        // The first Button found in the rediscovery screen starts the rediscovery.
        ViewTree.find(rediscovery.findViewById(android.R.id.content), v -> v instanceof Button).performClick();
        // "pending" shows until the hub reports the device synced, which may come at once
        assertTrue("waiting for the device shown", Until.idle(() -> showsText(rediscovery, "Pending device wake up")
                || showsText(rediscovery, rediscovery.getString(R.string.ui8_synchronized))));
        // The wait ends only once the synchronized text is shown.
        assertTrue("synchronized shown", Until.idle(() -> showsText(rediscovery, rediscovery.getString(R.string.ui8_synchronized))));
    }

    private static boolean showsText(android.app.Activity screen, String text) {
        // A containment match, so a longer text that includes the words also counts.
        return ViewTree.find(screen.findViewById(android.R.id.content), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }
}
