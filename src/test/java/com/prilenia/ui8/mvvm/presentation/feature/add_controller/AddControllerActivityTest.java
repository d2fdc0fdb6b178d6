/*
 * Each test walks the add-a-hub wizard one screen at a time: since Robolectric only records the
 * activities a screen starts, the test takes each started intent and builds the next activity from
 * it. wizardUpToTheSearch goes from the hub types to the intent for SearchControllerActivity. From
 * there a test either lets the search reach the agreement screen or goes through the QR scan and
 * the serial-and-MAC form, feeding each finished screen's result back to its caller by hand. The
 * outcome is checked in Injection's controller key and the last account's controllers, which the
 * signed-in `stand` session fills.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity;
import com.prilenia.ui8.addcontroller.ethernet.SearchControllerActivity;
import com.prilenia.ui8.addcontroller.manual.SNMacActivity;
import com.prilenia.ui8.addcontroller.qr.QrScanActivity;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionActivity;
import com.prilenia.ui8.register.freemium.connecthub.HubTypesActivityTest;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Adding a hub as the account's owner does it, against the stand-in cloud and controller locator:
 * the hubs list's add button opens the hub types, whose Ezlo or Vera hardware opens the wizard; an
 * Ezlo Plus on a cable (its set-up pages passed) or a Vera Plus is chosen, and the ethernet search
 * finds the hub, or, when none is found on the network, its QR code or its serial and MAC typed in
 * name it; the agreement then adds it to the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class AddControllerActivityTest {

    /**
     * Server session for one test: created signed in with a hub in setUp and stopped in tearDown.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        // signInWithHub returns the same StandInHub, so the field holds the session whose account
        // "dana" already has a hub before any screen is built.
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when the test fails, so the session started in setUp is always
        // stopped before the next test.
        stand.stop();
    }

    private static View content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    /**
     * Waits through Until.idle for a TextView whose whole text equals the given text, failing with
     * "no <text>" if none appears, then looks it up again because the lambda only reports whether
     * it was found.
     */
    private static View shown(Activity screen, String text) throws InterruptedException {
        assertTrue("no " + text, Until.idle(() -> ViewTree.find(content(screen),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null));
        return ViewTree.find(content(screen), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * From the hubs list's add button, the hub type and the hub's row through the wizard's pages to
     * the ethernet search it opens (a Vera is on a cable; an Ezlo Plus asks how, then shows its set-up).
     */
    private Intent wizardUpToTheSearch(int hubType, int hub) throws Exception {
        Intent wizard = HubTypesActivityTest.fromTheHubsList(hubType);
        assertEquals(AddControllerActivity.class.getName(), wizard.getComponent().getClassName());

        // setup() takes the wizard through create, start and resume, so its first page is laid out
        // before rows are searched.
        AddControllerActivity add = Robolectric.buildActivity(AddControllerActivity.class, wizard).setup().get();
        View hubRow = shown(add, add.getString(hub));
        ListView types = ViewTree.all(content(add), ListView.class).get(0);
        // The matched text sits inside the row view, so its parent is the row; its child index is
        // used as the adapter position, which holds while the list's first child is position 0.
        int row = types.indexOfChild((View) hubRow.getParent());
        types.performItemClick(types.getChildAt(row), row, types.getItemIdAtPosition(row));
        // Only the Ezlo path asks how the hub is connected and shows set-up pages; the Vera path
        // goes straight to the search.
        if (hubType == R.string.ui8_ezlo_hardware) {
            shown(add, add.getString(R.string.ui8_m_cable)).performClick();
            shown(add, add.getString(R.string.ui8_m_next)).performClick();
        }

        // Peeking waits without consuming the started intent; getNextStartedActivity then removes
        // it, so later calls see only later starts.
        assertTrue(Until.idle(() -> shadowOf(add).peekNextStartedActivity() != null));
        Intent search = shadowOf(add).getNextStartedActivity();
        assertEquals(SearchControllerActivity.class.getName(), search.getComponent().getClassName());
        return search;
    }

    private static Intent nextOf(Activity screen) throws InterruptedException {
        // Same peek-then-take order as above, so each call returns the one activity the screen
        // started most recently and clears it.
        assertTrue("nothing opened", Until.idle(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theSearchFindsTheHubAndTheAgreementAddsIt() throws Exception {
        Intent searchIntent = wizardUpToTheSearch(R.string.ui8_ezlo_hardware, R.string.controller_name_ezlo_plus);
        // The hub is manufactured after the wizard but before the search screen is set up, so it
        // already exists when the search runs.
        String hub = stand.server.manufactureController();
        SearchControllerActivity search = Robolectric.buildActivity(SearchControllerActivity.class, searchIntent).setup().get();

        Intent agreement = nextOf(search);
        assertEquals(CongratulationActivity.class.getName(), agreement.getComponent().getClassName());
        // Built without setup so the theme can be applied before onCreate inflates the layout.
        ActivityController<CongratulationActivity> opened = Robolectric.buildActivity(CongratulationActivity.class, agreement);
        opened.get().setTheme(R.style.AppTheme); // the manifest declares no theme yet
        CongratulationActivity congratulation = opened.setup().get();
        shown(congratulation, congratulation.getString(R.string.ui8_m_i_agree)).performClick();

        assertEquals(AllowLocationPermissionActivity.class.getName(), nextOf(congratulation).getComponent().getClassName());
        assertTrue(Until.idle(() -> hub.equals(Injection.provideControllerKey()))); // the added hub is connected
        // toBlocking().first() waits for the controllers observable's first emission and checks
        // that the new hub's pKDevice is among them.
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice)));
    }

    @Test
    public void withNoHubOnTheNetworkItsQrCodeNamesIt() throws Exception {
        SearchControllerActivity search = Robolectric.buildActivity(SearchControllerActivity.class,
                wizardUpToTheSearch(R.string.ui8_vera_hardware, R.string.controller_name_g450)).setup().get();
        // Here the hub is manufactured only after the search screen is set up, matching the case
        // where no hub is found on the network.
        shown(search, search.getString(R.string.ui8_scan_qr_code)).performClick();
        Intent scan = shadowOf(search).getNextStartedActivity();
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());

        String hub = stand.server.manufactureController();
        QrScanActivity qr = Robolectric.buildActivity(QrScanActivity.class, scan).setup().get();
        // Two codes are fed in turn, the MAC without colons first and then the serial; the screen
        // is expected to finish only after both.
        qr.onBarcodeScanned(stand.server.macOf(hub).replace(":", "")); // what the camera reads off the hub's label
        qr.onBarcodeScanned(hub);
        assertTrue("the hub was not found", Until.idle(qr::isFinishing));
        // The QR screen's result code and intent are delivered to the search screen for the
        // request made with the scan intent, as Android would on return.
        shadowOf(search).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());

        assertEquals(CongratulationActivity.class.getName(), nextOf(search).getComponent().getClassName());
        // After starting the agreement the search screen finishes, so Back does not lead to it
        // again.
        assertTrue(search.isFinishing());
    }

    @Test
    public void theSerialAndMacTypedInNameTheHubAndAWrongSerialIsRefused() throws Exception {
        SearchControllerActivity search = Robolectric.buildActivity(SearchControllerActivity.class,
                wizardUpToTheSearch(R.string.ui8_ezlo_hardware, R.string.controller_name_ezlo_plus)).setup().get();
        shown(search, search.getString(R.string.ui8_scan_qr_code)).performClick();
        Intent scan = shadowOf(search).getNextStartedActivity();
        QrScanActivity qr = Robolectric.buildActivity(QrScanActivity.class, scan).setup().get();
        shown(qr, qr.getString(R.string.hubadd_enter_serial_mac)).performClick();
        Intent manual = shadowOf(qr).getNextStartedActivity();
        assertEquals(SNMacActivity.class.getName(), manual.getComponent().getClassName());
        SNMacActivity form = Robolectric.buildActivity(SNMacActivity.class, manual).setup().get();

        String hub = stand.server.manufactureController();
        List<EditText> fields = ViewTree.all(content(form), EditText.class);
        // A serial that is not the manufactured one, paired with the real MAC: the form must show
        // the error toast and stay open.
        fields.get(0).setText("12345678");
        fields.get(1).setText(stand.server.macOf(hub));
        Button add = ViewTree.all(content(form), Button.class).get(0);
        add.performClick();
        assertTrue(Until.idle(() -> "Error invalid serial MAC".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());

        // The second try changes only the serial field, reusing the same MAC and button, so the
        // serial alone decides the outcome.
        fields.get(0).setText(hub);
        add.performClick();
        assertTrue("the hub was not found", Until.idle(form::isFinishing));
        // Results go back in order: form to QR screen, which then finishes, and only then QR
        // screen to search, which needs the QR screen's result.
        shadowOf(qr).receiveResult(manual, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(qr.isFinishing());
        shadowOf(search).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());

        Intent agreement = nextOf(search);
        assertEquals(CongratulationActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement intent carries extras, unlike a bare start.
        assertNotNull(agreement.getExtras());
    }
}
