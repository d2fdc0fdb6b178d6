/*
 * Drives the manual camera path on a legacy controller. A shared helper opens Security cameras,
 * picks the IC-500 device, taps Add manually and waits for the address list. One test picks a
 * listed address, fills the login, presses Test then Save, and reads the saved variables back from
 * the server. The other enters a camera through the menu's dialog and checks the name and address
 * handed to the camera form in its fragment arguments.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.category;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.databinding.BaseAddDeviceListBinding;
import com.prilenia.databinding.CameraTestBinding;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.adddevice.wizard.AddDeviceFragment;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * An IP camera added by hand on an old-firmware hub, from Add device as the dashboard opens it:
 * Security cameras (the hub's KitDevice.json, kept for the protocols the app serves on an old hub),
 * IP Camera, its wizard's Add manually lists the addresses the hub saw on its network
 * (lu_iprequests), the address chosen there fills the camera's form; with the login typed there,
 * Test has the hub fetch the camera's snapshot (lu_wget) and Save adds the camera to the hub
 * (lu_action CreateDevice with the kit's variables).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyIpCameraTest {

    /**
     * Created in addressesTheHubSaw, so each test must call it first; tearDown stops it.
     */
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The IP camera wizard's Add manually, from the old hub's Security cameras: the addresses the hub saw. */
    private AddDeviceActivity addressesTheHubSaw() throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        // The account's hub is replaced by a legacy controller before select, so the selection
        // uses the old-firmware hub.
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        CategoryViewModel cameras = category(screen, R.string.ui7_wizard_categories_security_cameras_tag);
        assertNotNull("the old hub's Security cameras", cameras);
        cameras.clickListener.handle(cameras.categoryItem);
        assertTrue(Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG) != null));
        RecyclerView devices = DataBindingUtil.<BaseAddDeviceListBinding>findBinding(
                screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG).getView()).recyclerView;
        // One-slot array: the polling lambda can write into it but not into a local variable.
        DeviceItem[] ipCamera = new DeviceItem[1];
        assertTrue("the IP Camera", Until.idle(() -> {
            // Rescans on every poll, guarding against a null adapter while the list is still
            // loading.
            for (int i = 0; devices.getAdapter() != null && i < devices.getAdapter().getItemCount(); i++) {
                DeviceItem d = (DeviceItem) ((BindingRecyclerViewAdapter<?>) devices.getAdapter()).getAdapterItem(i);
                if ("IC-500".equals(d.model.get())) ipCamera[0] = d;
            }
            return ipCamera[0] != null;
        }));
        ipCamera[0].listener.get().handle(ipCamera[0]);
        // Both texts must be shown before Add manually is pressed.
        assertTrue(Until.idle(() -> shown(screen, "Get your IP Camera ready") != null && shown(screen, "Add manually") != null));

        shown(screen, "Add manually").performClick();
        assertTrue("the address the hub saw", Until.idle(() -> shown(screen, "IP: 192.168.1.64") != null));
        return screen;
    }

    @Test
    public void aCameraAtAnAddressTheHubSawIsAddedByHand() throws Exception {
        AddDeviceActivity screen = addressesTheHubSaw();
        // The match is the label text; walking up parents until the parent is the RecyclerView
        // reaches the row itself, which takes the click.
        View row = shown(screen, "IP: 192.168.1.64");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        View decor = screen.getWindow().getDecorView();
        assertTrue("the camera's form", Until.idle(() -> field(decor, "IP address") != null));
        // The chosen row's address pre-fills the form.
        assertEquals("192.168.1.64", field(decor, "IP address").getText().toString());
        field(decor, "Username").setText("admin");
        field(decor, "Password").setText("camera-1");
        // The form's binding, found from one of its fields, exposes the header holding the
        // camera's name field.
        CameraTestBinding form = DataBindingUtil.findBinding(field(decor, "IP address"));
        // The header starts hidden and shows only after the camera answers the test.
        assertFalse(form.includedHeader.getRoot().isShown());
        shown(screen, "Test").performClick();
        assertTrue("the camera answered the test: its name field is offered",
                Until.idle(() -> form.includedHeader.getRoot().isShown()));

        shown(screen, "Save").performClick();
        // Save ends the activity, so the wait is on isFinishing before the server is read.
        assertTrue("the camera at the hub", Until.idle(() -> screen.isFinishing()));
        // Reads back the Username variable the hub stored for the IC-500 device.
        assertEquals("admin", stand.server.legacyDeviceState(stand.hub, "IC-500", "Username"));
        // URL is never typed here, so "/snapshot.jpg" must come from the camera kit's variables
        // sent with the create.
        assertEquals("the camera kit's snapshot path (KitDevice_Variable.json)", "/snapshot.jpg", stand.server.legacyDeviceState(stand.hub, "IC-500", "URL"));
    }

    @Test
    public void aCameraAddressTypedInKeepsItsName() throws Exception {
        AddDeviceActivity screen = addressesTheHubSaw();
        // Opens the enter-camera dialog through its options menu item.
        shadowOf(screen).clickMenuItem(R.id.action_add_camera_data);
        // The dialog's window is searched by view id for the name, address and MAC fields.
        View typed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) typed.findViewById(R.id.etName)).setText("Porch");
        ((EditText) typed.findViewById(R.id.etIp)).setText("127.0.0.70");
        ((EditText) typed.findViewById(R.id.etMac)).setText("00:11:22:33:44:55");
        // Testing from the dialog opens the camera form fragment.
        typed.findViewById(R.id.btnTestCamera).performClick();

        assertTrue("the camera's form", Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag(TestCameraFragment.TAG) != null));
        // The form's arguments carry the typed entry under "camera_ip"; the name Porch must
        // survive alongside 127.0.0.70.
        ControllerReportedIp chosen = screen.getSupportFragmentManager().findFragmentByTag(TestCameraFragment.TAG).getArguments().getParcelable("camera_ip");
        assertEquals("127.0.0.70", chosen.ip);
        assertEquals("Porch", chosen.name);
    }

    /**
     * First EditText under decor whose hint equals the text; static because it uses no test state.
     */
    private static EditText field(View decor, String hint) {
        return (EditText) ViewTree.find(decor, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }
}
