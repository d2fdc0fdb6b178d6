/*
 * Reaches the IP camera form through the real category and device lists, then tests the form. Its
 * fields and buttons exist; Detect with an address fills in the stream path; Add stays disabled
 * until Test succeeds; Detect with no address raises a dialog. setUp repeats the navigation before
 * every test and leaves the form on screen. The field and button helpers find views by hint or
 * label text taken from string resources, so the tests hold no view ids.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.category;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.databinding.BaseAddDeviceListBinding;
import com.prilenia.ui8.adddevice.wizard.AddDeviceFragment;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;
import com.prilenia.ui8.adddevice.model.DeviceItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * An IP camera from Add device: Security cameras (the hub's IP camera gateway), IP Camera, its
 * wizard's first step, Next: the camera form (template 60). An empty address is refused before
 * anything is sent; the hub detects the stream path of the camera at an address, and a camera that
 * passed the connection test is added to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IpCameraTest {

    /**
     * Signed-in hub and server for each test; tearDown stops it.
     */
    private StandInHub stand;
    /**
     * The add-device activity, which setUp leaves on the camera form.
     */
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("olga", "Secret-14");
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Finds the Security cameras category by its tag string; null means the list lacks it,
        // hence the assertNotNull.
        CategoryViewModel cameras = category(screen, R.string.ui7_wizard_categories_security_cameras_tag);
        assertNotNull(cameras);
        // Calls the category's click listener directly instead of tapping a view, which brings up
        // the device list fragment.
        cameras.clickListener.handle(cameras.categoryItem);
        assertTrue(Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG) != null));
        RecyclerView devices = DataBindingUtil.<BaseAddDeviceListBinding>findBinding(
                screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG).getView()).recyclerView;
        // One-slot array so the polling lambda can store the match, since a lambda cannot assign a
        // local variable.
        DeviceItem[] ipCamera = new DeviceItem[1];
        assertTrue(Until.idle(() -> {
            // The adapter can still be null while the list loads, so each pass guards it and the
            // outer wait retries.
            for (int i = 0; devices.getAdapter() != null && i < devices.getAdapter().getItemCount(); i++) {
                DeviceItem d = (DeviceItem) ((BindingRecyclerViewAdapter<?>) devices.getAdapter()).getAdapterItem(i);
                // Matches on model, not name; if several rows were IC-500, the last one wins.
                if ("IC-500".equals(d.model.get())) ipCamera[0] = d;
            }
            return ipCamera[0] != null;
        }));
        // Runs the row's own listener, as a tap would, to open the camera's wizard.
        ipCamera[0].listener.get().handle(ipCamera[0]);
        assertTrue(Until.idle(() -> shown(screen, "Get your IP Camera ready") != null));
        shown(screen, "Next").performClick();
        // setUp returns only once the address field exists, so every test starts on the form.
        assertTrue(Until.idle(() -> field(R.string.camera_form_address_hint) != null));
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /**
     * Finds the first EditText in the whole window whose hint equals the resource string, or null
     * when none matches, which the waits depend on.
     */
    private EditText field(int hint) {
        String wanted = screen.getString(hint);
        return (EditText) ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof EditText && wanted.contentEquals(((EditText) v).getHint()));
    }

    /**
     * Finds a control by its visible text, resolved from a string resource.
     */
    private View button(int word) {
        return shown(screen, screen.getString(word));
    }

    @Test
    public void theCameraFormIsReachedFromAddDevice() throws Exception {
        assertNotNull(field(R.string.camera_form_username_hint));
        assertNotNull(field(R.string.camera_form_password_hint));
        assertNotNull(field(R.string.camera_form_stream_path_hint));
        assertNotNull(button(R.string.camera_form_detect));
        assertNotNull(button(R.string.camera_form_test));
    }

    @Test
    public void aDetectedAndTestedCameraIsAddedToTheHub() throws Exception {
        field(R.string.camera_form_address_hint).setText("192.168.1.64");
        field(R.string.camera_form_username_hint).setText("admin");
        field(R.string.camera_form_password_hint).setText("camera-1");
        button(R.string.camera_form_detect).performClick();
        EditText path = field(R.string.camera_form_stream_path_hint);
        assertTrue("the stream path the hub detected", Until.idle(() -> "/Streaming/Channels/101".contentEquals(path.getText())));
        View add = button(R.string.camera_form_add);
        // Checked before Test is pressed: Add starts disabled.
        assertFalse("Add waits for the test", add.isEnabled());

        button(R.string.camera_form_test).performClick();
        // Add turns on only after the test reply.
        assertTrue("Add enabled by a valid test", Until.idle(add::isEnabled));
        add.performClick();

        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("IP Camera 192.168.1.64")));
    }

    @Test
    public void anEmptyAddressIsRefused() throws Exception {
        // Only a username is typed, so the address stays empty when Detect is pressed.
        field(R.string.camera_form_username_hint).setText("admin");
        button(R.string.camera_form_detect).performClick();

        String refusal = screen.getString(R.string.ui8_ip_empty);
        // The refusal arrives as a dialog; the check looks for a TextView carrying the
        // ui8_ip_empty text inside the latest dialog's window.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != null && ViewTree.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && refusal.contentEquals(((TextView) v).getText())) != null));
    }
}
