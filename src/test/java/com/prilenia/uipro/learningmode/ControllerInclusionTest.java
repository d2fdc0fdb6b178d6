/*
 * Walks the Z-Wave inclusion and learning-mode screens one activity at a time, each built from the
 * intent the previous screen started, with the ScreenSteps helpers. typeTheFirstBlock goes from
 * Add device through the including, security, QR and DSK screens and types five digits. The
 * including activity is kept in a field so the retry test can pick out its error dialog. The
 * inclusion tests read the hub's devices and rooms through stand.server. The rotation tests call
 * ActivityController.recreate and then assert that no further activity is started. The h1600dp
 * qualifier runs everything on a display 1600dp high.
 */
package com.prilenia.uipro.learningmode;

import static com.prilenia.uipro.ScreenSteps.next;
import static com.prilenia.uipro.ScreenSteps.open;
import static com.prilenia.uipro.ScreenSteps.shown;
import static com.prilenia.uipro.ScreenSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity;
import com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesActivity;
import com.prilenia.uipro.learningmode.dskcode.DskCodeActivity;
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity;
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity;
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingViewModel;
import com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity;
import com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupActivity;
import com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Z-Wave inclusion with S2 security through its screens, from Add device's add-controller intent:
 * Next puts the hub in include mode, the device in range asks for security, the security screen's
 * button asks the device's key, its DSK's first block is typed on the DSK screen and the hub adds
 * the device, which the including screen then hands to the set-up screen to be named and placed
 * in a room, after which Add device opens once, also after the set-up screen turns. A wrong
 * first block fails the inclusion, and its Retry opens Add device once. And
 * learning mode, started from its screen (as the settings menu opens it), opens its loading screen
 * once, also after the screen turns; the devices it found are listed once, also after the list's
 * screen turns, and one chosen there is set up once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ControllerInclusionTest {

    /**
     * Eight five-digit blocks held by the device put in range; the DSK screen takes only the first
     * block, 12345, so typing 54321 gives a mismatch.
     */
    private static final String DSK = "12345" + "23456" + "34567" + "45678" + "56789" + "01234" + "11111" + "22222";

    private StandInHub stand;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by typeTheFirstBlock and compared with the error dialog's base context in the retry
     * test.
     */
    private Activity including;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("quinn", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** From Add device to the DSK screen, the device's first block typed there and saved. */
    private void typeTheFirstBlock(String digits) throws Exception {
        Activity add = open(AddControllerActivity.class, AddControllerActivity.newIntent(app, false));
        // Next is clicked only after it appears.
        assertTrue(Until.idle(() -> shown(add, R.string.learning_mode_next) != null));
        shown(add, R.string.learning_mode_next).performClick();

        // The hub is in include mode once this screen opens, so the device is put in range only
        // after that.
        including = open(IncludingControllerActivity.class, next(add, IncludingControllerActivity.class));
        stand.server.putZwaveDeviceInRange(stand.hub, "Garage Switch", DSK);

        Activity security = open(ConnectionSecurityActivity.class, next(including, ConnectionSecurityActivity.class));
        View[] action = new View[1];
        // Takes the last shown Button with non-empty text that is not a CompoundButton, so
        // checkboxes and switches, which extend Button, are skipped.
        assertTrue(Until.idle(() -> {
            List<Button> buttons = ViewTree.all(security.getWindow().getDecorView(), Button.class);
            for (Button b : buttons) if (!(b instanceof CompoundButton) && b.isShown() && b.getText().length() > 0) action[0] = b;
            return action[0] != null;
        }));
        action[0].performClick();

        Activity qr = open(ScanQrCodeActivity.class, next(security, ScanQrCodeActivity.class));
        // Manual entry is chosen so the DSK is typed instead of scanned.
        String manually = qr.getString(R.string.smart_start_enter_code_manually);
        assertTrue(Until.idle(() -> shown(qr, manually) != null));
        shown(qr, manually).performClick();

        Activity dsk = open(DskCodeActivity.class, next(qr, DskCodeActivity.class));
        List<EditText> fields = ViewTree.all(dsk.getWindow().getDecorView(), EditText.class);
        // The screen must show exactly five fields, one per digit of the first block.
        assertEquals(5, fields.size());
        // Each field gets one character. Only the first five characters are used, so passing the
        // full DSK types 1, 2, 3, 4, 5.
        for (int i = 0; i < 5; i++) fields.get(i).setText(digits.substring(i, i + 1));
        shown(dsk, R.string.learning_mode_save).performClick();
    }

    @Test
    public void theDsksFirstBlockTypedIncludesTheDeviceNamedInARoom() throws Exception {
        typeTheFirstBlock(DSK);
        // Inclusion counts as done once the hub lists the device under its original name.
        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Garage Switch")));

        // The controller is kept so the set-up screen can be recreated after its save.
        ActivityController<SetupSecondaryDeviceActivity> turned = Robolectric.buildActivity(SetupSecondaryDeviceActivity.class,
                started(SetupSecondaryDeviceActivity.class)).setup();
        Activity setup = turned.get();
        View decor = setup.getWindow().getDecorView();
        EditText name = ViewTree.all(decor, EditText.class).get(0);
        // The name field must fill with the name the device was included under before it is
        // renamed.
        assertTrue(Until.idle(() -> "Garage Switch".contentEquals(name.getText())));
        name.setText("Hall Switch");
        Spinner rooms = ViewTree.all(decor, Spinner.class).get(0);
        // A one-element array lets the polling lambda store the index; the wait needs an index
        // above 0, so a Kitchen entry at position 0 would not end it.
        int[] kitchen = {-1};
        assertTrue(Until.idle(() -> {
            for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
                if ("Kitchen".equals(((ChoiceItem) rooms.getAdapter().getItem(i)).getLabel())) kitchen[0] = i;
            }
            return kitchen[0] > 0;
        }));
        rooms.setSelection(kitchen[0]);
        shown(setup, R.string.learning_mode_save).performClick();

        // Save must start Add device.
        next(setup, AddControllerActivity.class);
        // The hub must place the renamed device in Kitchen.
        assertEquals("Kitchen", stand.server.deviceRoom(stand.hub, "Hall Switch"));
        // After the screen is recreated no further activity may start, so Add device opens only
        // once.
        turned.recreate();
        StandInHub.idle();
        assertNull(Shadows.shadowOf(turned.get()).getNextStartedActivity());
    }

    @Test
    public void aWrongFirstBlockFailsTheInclusion() throws Exception {
        typeTheFirstBlock("54321");

        String failed = app.getString(R.string.ui8_including_controller_error);
        // Passes once any showing dialog holds the inclusion error text.
        assertTrue(Until.idle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(error -> error.isShowing()
                && ViewTree.find(error.getWindow().getDecorView(), v -> v instanceof TextView && failed.contentEquals(((TextView) v).getText())) != null)));
        // The failed inclusion must not add the device to the hub.
        assertFalse(stand.server.deviceNames(stand.hub).contains("Garage Switch"));
    }

    @Test
    public void retryAfterAFailedInclusionOpensAddControllerOnce() throws Exception {
        typeTheFirstBlock("54321");

        String retry = app.getString(R.string.ui7_general_ucase_retry);
        View[] button = new View[1];
        // Only a dialog whose base context is the including activity counts, and its Retry view is
        // captured during the same poll.
        assertTrue(Until.idle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(error -> error.isShowing()
                && ((ContextWrapper) error.getContext()).getBaseContext() == including && (button[0] = ViewTree.find(error.getWindow().getDecorView(), v -> v instanceof TextView && retry.contentEquals(((TextView) v).getText()))) != null)));
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        // The application's queue of started intents was emptied just before this, so only starts
        // caused by Retry are counted.
        button[0].performClick();
        StandInHub.idle();

        // Exactly one AddControllerActivity intent is required, so a second start fails the test.
        int opened = 0;
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (AddControllerActivity.class.getName().equals(i.getComponent().getClassName())) opened++;
        }
        assertEquals(1, opened);
    }

    /** The list of the devices learning mode found, as the device discovery screens open it. */
    private ActivityController<DiscoveredDevicesActivity> listFound(String name) {
        // The found device carries only a name.
        DeviceAdded device = new DeviceAdded();
        device.setName(name);
        return Robolectric.buildActivity(DiscoveredDevicesActivity.class,
                DiscoveredDevicesActivity.createIntent(app, new ArrayList<>(List.of(device)))).setup();
    }

    @Test
    public void aDiscoveredDeviceIsListedOnceAfterTheScreenTurns() throws Exception {
        ActivityController<DiscoveredDevicesActivity> found = listFound("Garage Switch");
        // Recreated before checking, so a row added again on recreation would show up as a second
        // match.
        found.recreate();

        View decor = found.get().getWindow().getDecorView();
        assertTrue(Until.idle(() -> shown(found.get(), "Garage Switch") != null));
        // All TextViews with the name are counted, shown or not.
        assertEquals(1, ViewTree.all(decor, TextView.class).stream().filter(v -> "Garage Switch".contentEquals(v.getText())).count());
    }

    @Test
    public void aChosenDiscoveredDeviceIsNotSetUpAgainAfterTheScreenTurns() throws Exception {
        ActivityController<DiscoveredDevicesActivity> found = listFound("Garage Switch");
        assertTrue(Until.idle(() -> shown(found.get(), "Garage Switch") != null));
        ViewGroup row = (ViewGroup) shown(found.get(), "Garage Switch").getParent();
        // The last child of the device's row is tapped to choose the device.
        row.getChildAt(row.getChildCount() - 1).performClick();
        next(found.get(), DeviceSetupActivity.class);

        // Choosing started DeviceSetupActivity; after recreation no activity may start again.
        found.recreate();
        StandInHub.idle();
        assertNull(Shadows.shadowOf(found.get()).getNextStartedActivity());
    }

    @Test
    public void aClosedLoadingScreenTakesNoMoreOfTheHubsKeys() throws Exception {
        // The first loading screen is fully closed before learning mode starts, and its view model
        // is kept to check afterwards.
        ActivityController<LearningModeLoadingActivity> closed = Robolectric.buildActivity(LearningModeLoadingActivity.class,
                LearningModeLoadingActivity.createIntent(app)).setup();
        LearningModeLoadingViewModel left = new ViewModelProvider(closed.get()).get(LearningModeLoadingViewModel.class);
        closed.get().finish();
        // finish() means destroy is not a configuration change, so the activity's ViewModelStore
        // is cleared.
        closed.pause().stop().destroy();
        // The second loading screen is the one that should show the hub's key.
        Activity loading = open(LearningModeLoadingActivity.class, LearningModeLoadingActivity.createIntent(app));

        Activity learning = open(LearningModeActivity.class, new Intent(app, LearningModeActivity.class));
        assertTrue(Until.idle(() -> shown(learning, R.string.learning_mode_enable) != null));
        shown(learning, R.string.learning_mode_enable).performClick();

        TextView key = loading.findViewById(R.id.learningKeyText);
        // The open screen's key text must fill.
        assertTrue(Until.idle(() -> key.getText().length() > 0));
        // The closed screen's view model must still hold an empty string, not a key.
        assertEquals("", left.getKeyText().getValue());
    }

    @Test
    public void learningModeStartedOpensItsLoadingScreenOnceAlsoAfterTheScreenTurns() throws Exception {
        ActivityController<LearningModeActivity> learning = Robolectric.buildActivity(LearningModeActivity.class,
                new Intent(app, LearningModeActivity.class)).setup();
        assertTrue(Until.idle(() -> shown(learning.get(), R.string.learning_mode_enable) != null));
        shown(learning.get(), R.string.learning_mode_enable).performClick();
        // Enabling learning mode must start the loading screen.
        next(learning.get(), LearningModeLoadingActivity.class);

        learning.recreate();
        StandInHub.idle();
        // After recreation no second loading screen may start.
        assertNull(Shadows.shadowOf(learning.get()).getNextStartedActivity());
    }

    @Test
    public void learningModeIsStartedOnTheHub() throws Exception {
        Activity learning = open(LearningModeActivity.class, new Intent(app, LearningModeActivity.class));
        assertTrue(Until.idle(() -> shown(learning, R.string.learning_mode_enable) != null));
        shown(learning, R.string.learning_mode_enable).performClick();

        // Learning mode counts as started once the loading screen is opened.
        next(learning, LearningModeLoadingActivity.class);
    }
}
