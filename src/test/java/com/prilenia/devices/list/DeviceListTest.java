package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.views.DeviceCategorySectionLayout;
import com.prilenia.devices.views.DeviceSwitchControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.voiceassistants.VoiceAssistantsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * The devices list as the app's menus open it (BaseActivity's devices tab and the side menu start
 * DevicesActivity with a plain intent) on a selected stand-in hub: its rows show the hub's devices,
 * and a light's switch tapped in its row turns the light on at the hub; its view-by bar groups the
 * rows by type or room, and text typed into its toolbar's search field leaves the matching rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceListTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The shown rows of the list, by device name. */
    public static List<DeviceTypeItemLayout> rows(View root) {
        List<DeviceTypeItemLayout> shown = new ArrayList<>();
        for (DeviceTypeItemLayout row : ViewTree.all(root, DeviceTypeItemLayout.class)) if (row.isShown()) shown.add(row);
        return shown;
    }

    public static String name(DeviceTypeItemLayout row) {
        return ((TextView) row.findViewById(R.id.deviceNameTextView)).getText().toString();
    }

    public static DeviceTypeItemLayout row(View root, String device) throws InterruptedException {
        DeviceTypeItemLayout[] found = new DeviceTypeItemLayout[1];
        boolean listed = Until.idle(() -> {
            for (DeviceTypeItemLayout row : rows(root)) if (device.equals(name(row))) found[0] = row;
            if (found[0] == null) scrollOn(root);
            return found[0] != null;
        });
        if (!listed) {
            List<String> names = new ArrayList<>();
            for (DeviceTypeItemLayout row : ViewTree.all(root, DeviceTypeItemLayout.class)) names.add(name(row) + (row.isShown() ? "" : " (hidden)"));
            throw new AssertionError(device + " not listed; rows: " + names);
        }
        return found[0];
    }

    @Test
    public void theListShowsTheHubsDevicesAndALightIsSwitchedOnFromItsRow() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        DevicesActivity screen = open();
        View root = screen.findViewById(android.R.id.content);

        DeviceTypeItemLayout light = row(root, "Living Room Light");
        ViewTree.find(light, v -> v instanceof DeviceSwitchControl).performClick();

        assertTrue(Until.idle(() -> "true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch"))));
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));
    }

    @Test
    public void devicesAreGroupedByTypeAndFoundBySearch() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        DevicesActivity screen = open();
        View root = screen.findViewById(android.R.id.content);
        row(root, "Living Room Light");

        root.findViewById(R.id.typeTextView).performClick();
        chosenLooksApart(root, R.id.typeTextView);
        String byType = "[Category dimmer bulb: Kitchen Dimmer, Category door lock: Front Door Lock, Category dw sensor: Back Door Sensor, "
                + "Category indoor switch: Living Room Light, Category temperature sensor: Kitchen Temperature]";
        Until.idle(() -> byType.equals(groups(root)));
        assertEquals(byType, groups(root));

        root.findViewById(R.id.roomTextView).performClick();
        chosenLooksApart(root, R.id.roomTextView);
        Toolbar toolbar = screen.findViewById(R.id.devices_toolbar);
        toolbar.findViewById(R.id.action_search).performClick();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        ((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("lock");
        Until.idle(() -> "[Living Room: Front Door Lock]".equals(groups(root)));
        assertEquals("[Living Room: Front Door Lock]", groups(root));
    }

    @Test
    public void aFavoriteItemSetElsewhereLeavesLaterFavoritesShown() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        View root = open().findViewById(android.R.id.content);
        row(root, "Living Room Light");

        // another of the hub's clients makes the light's switch item a favorite (the hub's broadcast names no device), then the light
        stand.server.setFavorite(stand.hub, "Living Room Light", "switch");
        stand.server.setFavorite(stand.hub, "Living Room Light", null);

        assertTrue(Until.idle(() -> {
            for (DeviceTypeItemLayout row : rows(root)) if (name(row).equals("Living Room Light")) return row.getFavoriteButton().isSelected();
            return false;
        }));
    }

    @Test
    public void aVoiceAssistantLoadedByTwoScreensAtOnceIsListedOnce() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        VoiceAssistantsTest.linkAlexa();
        // two screens load the devices at once (as a screen and the connection status over it do); the list opened then reads what they loaded
        DeviceRepository devices = DependencyProvider.instance.getAppComponent().getRepositoryProvider();
        TestObserver<?> one = devices.getDevices().test();
        TestObserver<?> two = devices.getDevices().test();
        assertTrue(Until.idle(() -> one.valueCount() > 0 && two.valueCount() > 0));
        View root = open().findViewById(android.R.id.content);
        row(root, "Amazon Alexa");

        assertEquals(1, groups(root).split("Amazon Alexa", -1).length - 1);
    }

    /** The view-by choice tapped looks different from the other two (by what its background's state picks). */
    private static void chosenLooksApart(View root, int chosen) {
        for (int other : new int[] {R.id.roomTextView, R.id.typeTextView, R.id.listTextView}) {
            if (other != chosen) assertNotEquals("the chosen view-by choice looks like another", ThermostatControlTest.look(root.findViewById(chosen)), ThermostatControlTest.look(root.findViewById(other)));
        }
    }

    /** As a person reaches a row below the screen: each list scrolls on by half its height, back to its top at its end. */
    private static void scrollOn(View root) {
        for (RecyclerView list : ViewTree.all(root, RecyclerView.class)) {
            if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2); else list.scrollToPosition(0);
        }
    }

    /** The devices list as BaseActivity's devices tab and the side menu open it. */
    static DevicesActivity open() {
        return Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
    }

    /** The group headers, each with the names of the device rows below it, as scrolling down the list shows them. */
    private static String groups(View root) {
        RecyclerView list = root.findViewById(R.id.devicesListView);
        List<String> shown = new ArrayList<>();
        StringBuilder group = null;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
            if (item == null) continue;
            for (View view : ViewTree.all(item.itemView, View.class)) {
                if (!view.isShown()) continue;
                if (view instanceof DeviceCategorySectionLayout) {
                    if (group != null) shown.add(group.substring(0, group.length() - 1));
                    group = new StringBuilder(((TextView) view.findViewById(R.id.deviceTitleTextView)).getText() + ":");
                } else if (view instanceof DeviceTypeItemLayout && group != null) {
                    group.append(" ").append(name((DeviceTypeItemLayout) view)).append(",");
                }
            }
        }
        if (group != null) shown.add(group.substring(0, group.length() - 1));
        return shown.toString();
    }
}
