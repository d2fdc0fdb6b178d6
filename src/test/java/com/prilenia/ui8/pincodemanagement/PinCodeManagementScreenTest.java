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
 * plays: a PIN code added for the front door lock is kept by the plugin on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodeManagementScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anAddedPinCodeIsKeptOnTheHub() throws Exception {
        stand = SelectedHub.account("pat", "Secret-10");
        stand.hub = stand.server.addLegacyController("pat");
        SelectedHub.select(stand, "pat", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        String lock = stand.server.legacyDeviceNumber(stand.hub, "Front Door Lock");

        PinCodeManagementActivity screen = Robolectric.buildActivity(PinCodeManagementActivity.class,
                PinCodeManagementActivity.createIntent(RuntimeEnvironment.getApplication(), lock)).setup().get();
        assertTrue("PIN codes tab", Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG") != null));
        PinCodeListFragment pins = (PinCodeListFragment) screen.getSupportFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG");
        pins.getViewModel().onAddPinCodeClicked();
        StandInHub.idle();
        Fragment editor = pins.getChildFragmentManager().findFragmentByTag("FRAGMENT_ADD_PIN_CODE");
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.getView()).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("Nanny");
        ((EditText) form.getChildAt(2)).setText("4321");
        RecyclerView locks = (RecyclerView) form.getChildAt(3);
        assertTrue("locks listed", Until.idle(() -> locks.getAdapter().getItemCount() == 1));
        DeviceCheckItem frontDoor = ((BindingRecyclerViewAdapter<DeviceCheckItem>) locks.getAdapter()).getAdapterItem(0);
        frontDoor.listener.handle(frontDoor.device);
        form.getChildAt(4).performClick();

        assertTrue(stand.server.legacyPins(stand.hub), Until.idle(() -> stand.server.legacyPins(stand.hub)
                .matches(".*\"value\":\"4321\",\"name\":\"Nanny\".*\"on_device\":\\[\\{\"id\":\"" + lock + "\".*")));
    }
}
