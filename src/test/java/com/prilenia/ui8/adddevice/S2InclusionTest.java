package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.category;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.openFirstDevice;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.ui8.adddevice.security.connection.ConnectionFragment;
import com.prilenia.ui8.adddevice.security.dsk.DskFragment;
import com.prilenia.ui8.adddevice.security.dsk.DskPresenterImpl;
import com.prilenia.ui8.adddevice.security.dsk.DskView;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Z-Wave S2 inclusion in the add-device wizard: the hub asks for the security modes (connection
 * screen), then for the device's key; the device's QR code is read (DSK screen) and the first
 * block of its DSK typed in (enter code screen), and the hub includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class S2InclusionTest {

    private static final String DSK = "12345" + "23456" + "34567" + "45678" + "56789" + "01234" + "11111" + "22222";

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("petra", "Secret-12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theDevicesKeyIsCheckedAndItsCodeTypedIn() throws Exception {
        List<EditText> code = codeFields();
        for (int i = 0; i < 5; i++) code.get(i).setText(DSK.substring(i, i + 1));
        button(page(screen, EnterCodeFragment.class)).performClick();

        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Front Door")));
    }

    @Test
    public void aCodeWithAnEmptyFieldIsNotSent() throws Exception {
        // the last digit is still missing when the user submits
        List<EditText> code = codeFields();
        for (int i = 0; i < 4; i++) code.get(i).setText(DSK.substring(i, i + 1));
        button(page(screen, EnterCodeFragment.class)).performClick();
        StandInHub.idle();
        assertFalse(stand.server.deviceNames(stand.hub).contains("Front Door"));
        assertTrue(page(screen, EnterCodeFragment.class).isResumed());

        code.get(4).setText(DSK.substring(4, 5));
        button(page(screen, EnterCodeFragment.class)).performClick();
        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Front Door")));
    }

    @Test
    public void aDskScreenResumedAgainHandlesTheHubsAnswerOnce() throws Exception {
        java.lang.reflect.Constructor<DskPresenterImpl> create = DskPresenterImpl.class.getDeclaredConstructor(DskView.class);
        create.setAccessible(true);
        ViewRecorder dsk = new ViewRecorder();
        DskPresenterImpl presenter = create.newInstance(dsk.view(DskView.class));
        presenter.onViewResumed();
        presenter.onViewPaused(); // the screen left for a moment
        presenter.onViewResumed();
        stand.server.putZwaveDeviceInRange(stand.hub, "Front Door", DSK);

        presenter.loadDsk(); // the unencrypted warning accepted: the hub ends the secure inclusion
        dsk.await("finishScreen");
        Thread.sleep(200);
        StandInHub.idle();
        assertEquals(1, dsk.calls.stream().filter("finishScreen"::equals).count());
    }

    /** The door lock's wizard up to its code page, the device in range: the page's code fields. */
    private List<EditText> codeFields() throws Exception {
        openFirstDevice(screen, category(screen, R.string.ui7_wizard_categories_door_locks_tag));
        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        shown(screen, "Next").performClick();
        assertTrue(Until.idle(() -> shown(screen, "Start") != null));
        shown(screen, "Start").performClick();
        assertTrue(Until.idle(() -> shown(screen, screen.getString(R.string.add_devices_now)) != null));
        stand.server.putZwaveDeviceInRange(stand.hub, "Front Door", DSK);

        button(page(screen, ConnectionFragment.class)).performClick();

        // the camera reads the device's QR code: 90, its version and checksum, then its DSK
        ((DskFragment) page(screen, DskFragment.class)).onBarcodeScanned("9001" + "00000" + "000" + DSK + "0".repeat(26));
        button(page(screen, DskFragment.class)).performClick();
        return ViewTree.all(page(screen, EnterCodeFragment.class).getView(), EditText.class);
    }

    /** Waits for the add-device screen to show the page (null when it does not) and returns it. */
    static Fragment page(AddDeviceActivity screen, Class<? extends Fragment> kind) throws Exception {
        Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag(kind.getName()) != null
                && screen.getSupportFragmentManager().findFragmentByTag(kind.getName()).isResumed());
        return screen.getSupportFragmentManager().findFragmentByTag(kind.getName());
    }

    /** The page's push button (its one Button that is not a radio or check box). */
    static Button button(Fragment page) {
        for (Button button : ViewTree.all(page.getView(), Button.class)) if (!(button instanceof CompoundButton)) return button;
        return null;
    }
}
