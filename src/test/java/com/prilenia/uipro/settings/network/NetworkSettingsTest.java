/*
 * Runs NetworkSettingsActivity under Robolectric against a StandInHub that is signed in before
 * each test and stopped after it, so each test builds its own activity with open(). Tests reach a
 * page by tapping a row of the interface list (openInterface). They then check either the nav
 * controller's current destination or the view of the page the nav host shows (shownPage). The
 * list, scan results, dialogs and button states all arrive asynchronously, so every check polls
 * with Until.idle. Views are mostly found by their text or hint through ViewTree, so a changed
 * string resource moves the tests with it.
 */
package com.prilenia.uipro.settings.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsFragmentArgs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.uipro.settings.network.ap.pin.enable.NetworkEnablePinDirections;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.BroadcastService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiScanProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;


/**
 * Network settings, opened as the settings menu and the side menu open it, against the stand-in
 * hub: its interfaces are listed and one opens its details; joining a Wi-Fi network of the hub's
 * scan with a wrong key is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    /**
     * Signed in in setUp and stopped in tearDown, so no test runs against another test's hub.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("nina", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opens network settings as the menus do and taps the interface in the row; gives its nav controller. */
    private static NavController openInterface(NetworkSettingsActivity screen, int row) throws InterruptedException {
        // Takes the first RecyclerView under the content view. The wait for exactly two children
        // assumes the hub reports two interfaces: row 0 opens the eth0 details page and row 1
        // opens the Wi-Fi settings page.
        RecyclerView interfaces = ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
        // The rows bind after the hub answers. Clicking earlier would hit getChildAt returning
        // null for a missing row and throw a NullPointerException.
        assertTrue(Until.idle(() -> interfaces.getChildCount() == 2));
        interfaces.getChildAt(row).performClick();
        // Returns the controller instead of asserting a destination, so each caller waits for the
        // page its row should open.
        return ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private static NetworkSettingsActivity open() {
        // A plain intent with no extras, as the menus send it. setup() drives the activity through
        // create, start and resume, so the interface list starts loading at once.
        return Robolectric.buildActivity(NetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkSettingsActivity.class)).setup().get();
    }

    /** The view of the screen the nav host shows. */
    private static View shownPage(NetworkSettingsActivity screen) {
        // Takes the first fragment of the nav host's child manager as the current page.
        // requireView throws IllegalStateException if that fragment has no view yet, so callers
        // first wait for the destination.
        return ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0).requireView();
    }

    @Test
    public void hubInterfacesAreListedAndOneOpens() throws Exception {
        NetworkSettingsActivity screen = open();
        NavController nav = openInterface(screen, 0);

        // Navigation happens after the click is handled, so the destination is polled rather than
        // read at once.
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkDetailsFragment));
        // Reads the safe-args argument of the details back-stack entry. This proves that row 0
        // passed the eth0 interface, not merely that the details page opened.
        assertEquals("eth0", NetworkDetailsFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.networkDetailsFragment).getArguments())
                .getNetworkInterface().getId());
    }

    /** The hub's Wi-Fi: a network chosen from its scan with a wrong key is refused (the hub does not join it). */
    @Test
    public void wifiWithWrongKeyIsRefused() throws Exception {
        NetworkSettingsActivity screen = open();
        NavController nav = openInterface(screen, 1);
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkWifiSettingsFragment));
        // Captured once: the Wi-Fi page stays the same view while its scan results fill in.
        View wifi = shownPage(screen);
        // The network name comes from the hub's Wi-Fi scan, so finding it means a scan result
        // reached the page.
        assertTrue("the scan shows no Home WiFi", Until.idle(() -> ViewTree.find(wifi,
                v -> v instanceof TextView && "Home WiFi".contentEquals(((TextView) v).getText())) != null));
        ((View) ViewTree.find(wifi, v -> v instanceof TextView && "Home WiFi".contentEquals(((TextView) v).getText())).getParent())
                .performClick();

        // The password dialog is a child of the Wi-Fi page's fragment, not of the activity, so the
        // search goes through that fragment's child manager by tag.
        Fragment page = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0);
        // Both conditions are needed: the dialog fragment can be added before its view exists, and
        // the requireView on the next line would then throw.
        assertTrue("no password dialog", Until.idle(() -> page.getChildFragmentManager().findFragmentByTag("NetworkPasswordFragment") != null
                && page.getChildFragmentManager().findFragmentByTag("NetworkPasswordFragment").getView() != null));
        View dialog = page.getChildFragmentManager().findFragmentByTag("NetworkPasswordFragment").requireView();
        ViewTree.all(dialog, EditText.class).get(0).setText("not-the-key");
        // Picks the first enabled button. If the typed key enables none, join is null and the next
        // assertion fails with "Join stays off".
        Button join = ViewTree.all(dialog, Button.class).stream().filter(Button::isEnabled).findFirst().orElse(null);
        assertNotNull("Join stays off", join);
        join.performClick();

        // Taken from the app's string resource, so the check follows the real refusal wording.
        String refused = screen.getString(R.string.ui7_failed_connect_network);
        // Two waits in order: first the message dialog is added, then its view shows the refusal
        // text.
        assertTrue("no refusal shown", Until.idle(() -> page.getChildFragmentManager().findFragmentByTag("TitledMessageDialog") != null));
        assertTrue(Until.idle(() -> ViewTree.find(page.getChildFragmentManager().findFragmentByTag("TitledMessageDialog").requireView(),
                v -> v instanceof TextView && refused.contentEquals(((TextView) v).getText())) != null));
    }

    /** Each finished scan of the hub's Wi-Fi starts one more, also after another interface's details were opened and left. */
    @Test
    public void wifiScansDoNotMultiplyAfterAnInterfaceWasOpened() throws Exception {
        NetworkSettingsActivity screen = open();
        NavController nav = openInterface(screen, 0);
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkDetailsFragment));
        // Back pops the details page. The wait on the next line confirms it before any scan is
        // counted, so only scans started afterwards are seen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() != R.id.networkDetailsFragment));
        // Written in the subscription's callback and read in the polling lambdas, hence an atomic
        // counter.
        AtomicInteger scans = new AtomicInteger();
        // Subscribes to the hub's Wi-Fi scan progress broadcasts. The cast relies on the provided
        // controller service being a BroadcastService.
        Injection.provideControllerService().flatMapObservable(hub -> ((BroadcastService) hub).registerBroadcast(WifiScanProgress.class))
                .subscribe(progress -> scans.incrementAndGet());

        openInterface(screen, 1);
        // At least one scan must arrive before the 3-second window starts, otherwise a count of
        // zero would pass the bound below.
        assertTrue(Until.idle(() -> scans.get() > 0));
        long first = System.currentTimeMillis();
        // Used only to let time pass while work runs; its result is not asserted.
        Until.idle(() -> System.currentTimeMillis() - first > 3000);
        // Worked numbers: one chain of 300 ms scans gives about 3000 / 300 = 10 in the window. Two
        // chains running side by side would reach about 20, which fails the bound.
        assertTrue(scans.get() + " scans in 3 s", scans.get() < 20); // one after another, 300 ms each
    }

    @Test
    public void changePinIsOfferedOnlyForTwoValidPinsTypedInTheirFields() throws Exception {
        NetworkSettingsActivity screen = open();
        NavController nav = openInterface(screen, 0);
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkDetailsFragment));
        // Reuses the eth0 interface from the details page's arguments, so the change-PIN page gets
        // the interface the hub reported.
        Interface chosen = NetworkDetailsFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.networkDetailsFragment).getArguments())
                .getNetworkInterface();
        // Navigates straight to the change-PIN destination with the arguments its enable-PIN
        // action builds, skipping the enable-PIN page itself.
        nav.navigate(R.id.networkChangePinCodeFragment, NetworkEnablePinDirections.actionNetworkEnablePinToChangePin(chosen).getArguments());
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkChangePinCodeFragment));

        View form = shownPage(screen);
        // Found by the hint of its input layout; field fails with the hint as its message if no
        // such layout or edit text exists.
        EditText oldPin = field(form, screen.getString(R.string.forms_old_pin_code));
        EditText newPin = field(form, screen.getString(R.string.forms_new_pin_code));
        Button save = (Button) ViewTree.find(form, v -> v instanceof Button && screen.getString(R.string.ui8_m_save).contentEquals(((Button) v).getText()));
        // Cases traced: old "1234" with new "56" leaves Save off, new "567890" turns it on, and
        // old "12a4", containing a letter, turns it off again.
        oldPin.setText("1234");
        newPin.setText("56");
        assertTrue(Until.idle(() -> !save.isEnabled()));
        newPin.setText("567890");
        assertTrue(Until.idle(save::isEnabled));
        oldPin.setText("12a4");
        assertTrue(Until.idle(() -> !save.isEnabled()));
    }

    /** Joining a network by name: an open network needs no password, and a cleared name turns Connect off again. */
    @Test
    public void openNetworkJoinsByNameWithoutPassword() throws Exception {
        NetworkSettingsActivity screen = open();
        NavController nav = openInterface(screen, 1);
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkWifiSettingsFragment));
        // On the Wi-Fi page, the only clickable LinearLayout child opens the join-by-name page.
        clickableRow(shownPage(screen)).performClick();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkManualJoinFragment));

        String none = screen.getString(R.string.ui7_none);
        // On the join page, the same lookup finds the encryption row, which opens the access point
        // security choice.
        clickableRow(shownPage(screen)).performClick();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkAccessPointSelectionFragment));
        assertTrue("no None row", Until.idle(() -> ViewTree.find(shownPage(screen),
                v -> v instanceof TextView && none.contentEquals(((TextView) v).getText())) != null));
        ((View) ViewTree.find(shownPage(screen), v -> v instanceof TextView && none.contentEquals(((TextView) v).getText())).getParent())
                .performClick();
        // Lets the work started by choosing None finish before back returns to the join form.
        StandInHub.idle();
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkManualJoinFragment));

        // Read again after returning, since the join form's view may be recreated when it comes
        // back to the top.
        View form = shownPage(screen);
        EditText name = field(form, screen.getString(R.string.ui7_general_network_name));
        Button connect = (Button) ViewTree.find(form, v -> v instanceof Button && screen.getString(R.string.forms_connect).contentEquals(((Button) v).getText()));
        // With None chosen, a name alone must turn Connect on; clearing the name must turn it off.
        name.setText("Cabin");
        assertTrue("Connect stays off for an open network", Until.idle(connect::isEnabled));
        name.setText("");
        assertTrue("Connect stays on without a name", Until.idle(() -> !connect.isEnabled()));
    }

    @Test
    public void aSwitchGivenOnAndOffLabelsShowsTheOffLabelWhileOff() {
        // a switch as a layout declares it, with a label for each state
        ControlSwitch control = new ControlSwitch(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textOn, "On").addAttribute(R.attr.textOff, "Off").build());
        // Built without a checked state, the switch starts off, so its text view must show the
        // textOff label.
        assertEquals("Off", ((TextView) control.findViewById(R.id.switchTextView)).getText().toString());
    }

    /** The page's row that opens a choice (Wi-Fi's other network, the join form's encryption). */
    private static View clickableRow(View page) {
        // Checks only the page's direct children and returns the first LinearLayout that has a
        // click listener. Rows nested deeper are not found, and the helper then throws an
        // AssertionError.
        ViewGroup root = (ViewGroup) page;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LinearLayout && root.getChildAt(i).hasOnClickListeners()) return root.getChildAt(i);
        }
        throw new AssertionError("no row to choose with");
    }

    /** The field of the input layout labelled with the hint. */
    private static EditText field(View form, String hint) {
        TextInputLayout layout = (TextInputLayout) ViewTree.find(form,
                v -> v instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) v).getHint()));
        // The hint doubles as the failure message, so a failed lookup names the missing field.
        assertNotNull(hint, layout);
        assertNotNull(hint, layout.getEditText());
        return layout.getEditText();
    }
}
