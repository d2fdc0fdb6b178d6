package com.prilenia.ui8.pincodemanagement;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem;
import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The old hub's PIN code plugin (PinCodeManagementActivity) on an old-firmware hub the stand-in
 * plays: PIN codes added for the front door lock one after the other are kept by the plugin on the
 * hub (after the first, the plugin lists that code on the lock, and the form still offers the lock).
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodeManagementScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void pinCodesAddedOneAfterTheOtherAreKeptOnTheHub() throws Exception {
        stand = SelectedHub.account("pat", "Secret-10");
        stand.hub = stand.server.addLegacyController("pat");
        SelectedHub.select(stand, "pat", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        String lock = stand.server.legacyDeviceNumber(stand.hub, "Front Door Lock");

        PinCodeManagementActivity screen = Robolectric.buildActivity(PinCodeManagementActivity.class,
                PinCodeManagementActivity.createIntent(RuntimeEnvironment.getApplication(), lock)).setup().get();
        assertTrue("PIN codes tab", Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG") != null));
        PinCodeListFragment pins = (PinCodeListFragment) screen.getSupportFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG");
        addPin(pins, "Nanny", "4321");
        assertTrue(stand.server.legacyPins(stand.hub), Until.idle(() -> stand.server.legacyPins(stand.hub)
                .matches(".*\"value\":\"4321\",\"name\":\"Nanny\".*\"on_device\":\\[\\{\"id\":\"" + lock + "\".*")));

        // the plugin now lists the code on the lock: the form still offers the lock for a second code
        addPin(pins, "Cook", "5678");
        assertTrue(stand.server.legacyPins(stand.hub), Until.idle(() -> stand.server.legacyPins(stand.hub)
                .matches(".*\"value\":\"5678\",\"name\":\"Cook\".*\"on_device\":\\[\\{\"id\":\"" + lock + "\".*")));
    }

    /** The list's add button, then name, code and the one lock chosen in the form, and its save button. */
    private static void addPin(PinCodeListFragment pins, String name, String code) throws Exception {
        String add = pins.getString(com.lordemex.android.R.string.ui7_add_pin_code);
        com.prilenia.ViewTree.find(pins.getView(), v -> v instanceof android.widget.Button && add.contentEquals(((android.widget.Button) v).getText())).performClick();
        StandInHub.idle();
        Fragment editor = pins.getChildFragmentManager().findFragmentByTag("FRAGMENT_ADD_PIN_CODE");
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.getView()).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(name);
        ((EditText) form.getChildAt(2)).setText(code);
        RecyclerView locks = (RecyclerView) form.getChildAt(3);
        assertTrue("locks listed", Until.idle(() -> locks.getAdapter() != null && locks.getAdapter().getItemCount() == 1));
        DeviceCheckItem frontDoor = ((BindingRecyclerViewAdapter<DeviceCheckItem>) locks.getAdapter()).getAdapterItem(0);
        frontDoor.listener.handle(frontDoor.device);
        form.getChildAt(4).performClick();
    }
}
