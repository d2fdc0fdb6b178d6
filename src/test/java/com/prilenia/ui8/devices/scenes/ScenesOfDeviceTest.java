package com.prilenia.ui8.devices.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.ActivityScenesOfDeviceUi8Binding;
import com.prilenia.databinding.ThreeButtonBarBinding;
import com.prilenia.ui8.scenes.list.item.SceneItemLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/** The scenes of a device (opened from its plugin screen): the hub's scenes whose actions set the device's items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ScenesOfDeviceTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("iris", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theScenesActingOnTheDimmerAreListed() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScenesOfDeviceActivity.class)
                .putExtra("IN_DEVICE_ID_KEY", stand.server.deviceId(stand.hub, "Kitchen Dimmer")).putExtra("IN_DEVICE_NAME_KEY", "Kitchen Dimmer");
        ScenesOfDeviceActivity screen = Robolectric.buildActivity(ScenesOfDeviceActivity.class, open).setup().get();
        // The layout root is the first child of the content frame; getBinding returns its
        // generated binding.
        ActivityScenesOfDeviceUi8Binding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Three items means the header plus two scenes; the assertion below reports the list if it
        // is not reached.
        Until.idle(() -> rows(binding).size() == 3);

        // The header comes first, then the scene names in adapter order.
        assertEquals(List.of(screen.getString(R.string.ui7_screen_tv_header_of_list_device_scenes_actions), "All lights off", "All lights on"), rows(binding));
    }

    @Test
    public void aConfirmedDeleteRemovesTheSceneFromTheHub() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScenesOfDeviceActivity.class)
                .putExtra("IN_DEVICE_ID_KEY", stand.server.deviceId(stand.hub, "Kitchen Dimmer")).putExtra("IN_DEVICE_NAME_KEY", "Kitchen Dimmer");
        ScenesOfDeviceActivity screen = Robolectric.buildActivity(ScenesOfDeviceActivity.class, open).setup().get();
        ActivityScenesOfDeviceUi8Binding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Here the wait is on attached child views, since the row is clicked next.
        Until.idle(() -> binding.sceneRecycler.getChildCount() == 3);

        // Child 1 is the first scene row, "All lights off", right after the header.
        ThreeButtonBarBinding row = DataBindingUtil.getBinding(binding.sceneRecycler.getChildAt(1));
        // The first button of the row opens the delete confirmation.
        row.firstButton.performClick();
        // The latest dialog must contain yesButton, or findViewById returns null and this line
        // throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();

        Until.idle(() -> !stand.server.sceneNames(stand.hub).contains("All lights off"));
        assertFalse(stand.server.sceneNames(stand.hub).contains("All lights off"));
    }

    private static List<String> rows(ActivityScenesOfDeviceUi8Binding binding) {
        List<String> rows = new ArrayList<>();
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) binding.sceneRecycler.getAdapter();
        // A null adapter gives an empty list instead of throwing, so polling can begin before the
        // adapter is set.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object row = adapter.getAdapterItem(i);
            // Any item that is not a SceneItemLabel is cast to DeviceSceneItemViewModel; any other
            // item type fails the test.
            rows.add(row instanceof SceneItemLabel ? ((SceneItemLabel) row).label : ((DeviceSceneItemViewModel) row).getScene().name);
        }
        return rows;
    }
}
