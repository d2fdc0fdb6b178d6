package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * An IP camera added by hand on an old-firmware hub: the camera's wizard (as
 * AddDeviceActivity.startWithWizard opens it), Add manually lists the addresses the hub saw on its
 * network (lu_iprequests), the address chosen there fills the camera's form, and the login typed
 * there with Save adds the camera to the hub (lu_action CreateDevice with the kit's variables).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyIpCameraTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aCameraAtAnAddressTheHubSawIsAddedByHand() throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1005", "IC-500", DeviceProtocol.IP, new ArrayList<>(), null, "D_DigitalSecurityCamera1.xml", null));
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
        assertTrue(Until.idle(() -> shown(screen, "Add manually") != null));

        shown(screen, "Add manually").performClick();
        assertTrue("the address the hub saw", Until.idle(() -> shown(screen, "IP: 192.168.1.64") != null));
        View row = shown(screen, "IP: 192.168.1.64");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        View decor = screen.getWindow().getDecorView();
        assertTrue("the camera's form", Until.idle(() -> ViewTree.find(decor, v -> v instanceof EditText && "IP address".contentEquals(((EditText) v).getHint())) != null));
        assertEquals("192.168.1.64", ((EditText) ViewTree.find(decor, v -> v instanceof EditText && "IP address".contentEquals(((EditText) v).getHint()))).getText().toString());
        field(decor, "Username").setText("admin");
        field(decor, "Password").setText("camera-1");
        shown(screen, "Save").performClick();
        assertTrue("the camera at the hub", Until.idle(() -> screen.isFinishing()));
        assertEquals("admin", stand.server.legacyDeviceState(stand.hub, "IC-500", "Username"));
        assertEquals("the camera kit's snapshot path (KitDevice_Variable.json)", "/snapshot.jpg", stand.server.legacyDeviceState(stand.hub, "IC-500", "URL"));
    }

    private static EditText field(View decor, String hint) {
        return (EditText) ViewTree.find(decor, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }
}
