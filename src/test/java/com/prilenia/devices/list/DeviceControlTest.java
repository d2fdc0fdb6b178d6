/*
 * Drives the row controls of the devices list and checks the hub's items after each one. Each test
 * adds its devices to the hub, selects the hub, builds DevicesActivity from a plain intent and
 * keeps its content view in root, which row needs. row finds a device's row by scrolling, control
 * picks a view in that row by id, slide and touch act as a finger would, and hubValue waits for
 * the hub to hold the expected value before reading it. tearDown stops the hub after every test.
 */
package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.views.DeviceSliderHorizontalControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.devices.views.GradientView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The devices list's row controls, on the list as the app's menus open it (DevicesActivity with a
 * plain intent): a dimmer's slider, a lock's, a siren's and a door sensor's switch, blinds' position
 * slider and an RGB lamp's colour (its colour button, a colour touched on the picker, Save) each
 * change what the stand-in hub holds. A light's switch: DeviceListTest; thermostats:
 * ThermostatControlTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceControlTest {

    /**
     * The hub server of the running test; each test assigns it first, and tearDown stops it.
     */
    private StandInHub stand;
    private View root;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The device's row, scrolled to as a person scrolls the list. */
    private DeviceTypeItemLayout row(String device) throws Exception {
        RecyclerView list = (RecyclerView) ViewTree.find(root, v -> v instanceof RecyclerView);
        // The shown rows are checked before each scroll, so a row brought in by
        // scrollToPosition(i) is seen on the next pass; a target at position 7 is found on the
        // pass after scrolling to 7. A target at the last position is scrolled to but not checked
        // here, and DeviceListTest.row then finds it or fails listing every row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (DeviceTypeItemLayout row : DeviceListTest.rows(root)) if (device.equals(DeviceListTest.name(row))) return row;
            list.scrollToPosition(i);
            StandInHub.idle();
        }
        return DeviceListTest.row(root, device);
    }

    private static View control(View row, int id) {
        View found = ViewTree.find(row, v -> v.getId() == id);
        // The missing id is named by its resource entry, for example no control switchButton.
        if (found == null) throw new AssertionError("no control " + row.getResources().getResourceEntryName(id));
        return found;
    }

    /** The slider left at a value, as a person lets go of its thumb. */
    private static void slide(View slider, int value) {
        SeekBar bar = slider.findViewById(R.id.seekBar);
        // setProgress alone reports the change with fromUser false; calling onStopTrackingTouch
        // next adds what a finger leaving the thumb does.
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private String hubValue(String device, String item, String expected) throws Exception {
        // The wait's result is ignored: if the value never arrives, the caller's assertEquals
        // reports the value actually read.
        Until.idle(() -> expected.equals(stand.server.itemValue(stand.hub, device, item)));
        return stand.server.itemValue(stand.hub, device, item);
    }

    static void touch(View view, float x, float y) {
        // Both events share one time and one point, so the view sees a tap rather than a drag; x
        // and y are relative to the view, and each event is recycled once dispatched.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void theBlindsUpButtonRaisesTheirLevelAtTheHub() throws Exception {
        stand = SelectedHub.account("ivy", "Secret-4");
        // Each item row is name, type and starting value; the blinds start at 0, so one press of
        // the up button must leave 5.
        stand.server.addDevice(stand.hub, "Bedroom Blinds", "window_cov", "window_cov", new Object[][]{
                {"dimmer", "int", 0}, {"dimmer_up", "int", 0}, {"dimmer_down", "int", 0}, {"dimmer_stop", "int", 0}});
        SelectedHub.select(stand, "ivy", "Secret-4");
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        root = screen.findViewById(android.R.id.content);

        control(row("Bedroom Blinds"), R.id.upButton).performClick();
        assertEquals("5", hubValue("Bedroom Blinds", "dimmer", "5"));
    }

    @Test
    public void eachRowsControlChangesTheDeviceAtTheHub() throws Exception {
        stand = SelectedHub.account("ivy", "Secret-4");
        stand.server.addDevice(stand.hub, "Bedroom Blinds", "window_cov", "window_cov", new Object[][]{
                {"dimmer", "int", 0}, {"dimmer_up", "int", 0}, {"dimmer_down", "int", 0}, {"dimmer_stop", "int", 0}});
        // The lamp starts white, so the check at the end needs a picked colour other than 255,
        // 255, 255.
        stand.server.addDevice(stand.hub, "Desk Lamp", "dimmable_light", "dimmable_colored", new Object[][]{
                {"dimmer", "int", 0}, {"switch", "bool", false}, {"rgbcolor", "rgb", Map.of("red", 255, "green", 255, "blue", 255)}});
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{{"switch", "bool", false}, {"sound_volume", "int", 50}});
        SelectedHub.select(stand, "ivy", "Secret-4");
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        root = screen.findViewById(android.R.id.content);

        // Kitchen Dimmer, Front Door Lock and Back Door Sensor are not added here, so they are
        // among the devices the hub already has. Leaving the dimmer at 40 must also switch it on.
        slide(control(row("Kitchen Dimmer"), R.id.sliderControl), 40);
        assertEquals("40", hubValue("Kitchen Dimmer", "dimmer", "40"));
        assertEquals("true", hubValue("Kitchen Dimmer", "switch", "true"));

        control(row("Front Door Lock"), R.id.switchButton).performClick();
        // Text values come back JSON-quoted, while numbers and booleans come back bare.
        assertEquals("\"unsecured\"", hubValue("Front Door Lock", "door_lock", "\"unsecured\""));

        control(row("Hall Siren"), R.id.switchButton).performClick();
        assertEquals("true", hubValue("Hall Siren", "switch", "true"));

        control(row("Back Door Sensor"), R.id.switchButton).performClick();
        assertTrue("the sensor armed", Until.idle(() -> stand.server.deviceArmed(stand.hub, "Back Door Sensor")));

        slide(control(row("Bedroom Blinds"), R.id.windowDimmer), 30);
        assertEquals("30", hubValue("Bedroom Blinds", "dimmer", "30"));

        control(row("Desk Lamp"), R.id.colorButton).performClick();
        Dialog[] picker = new Dialog[1];
        assertTrue("the colour picker shown", Until.idle(() -> (picker[0] = ShadowDialog.getLatestDialog()) != null && picker[0].isShowing()));
        GradientView colours = picker[0].findViewById(R.id.rgbGradientView);
        // Touched a third of the way across and half way down, after which the picker's selected
        // colour is read back.
        touch(colours, colours.getWidth() / 3f, colours.getHeight() / 2f);
        int picked = colours.getSelectedColor();
        // The hub's rgbcolor value is matched against these fragments, each a JSON key and a
        // number with no space, such as "red":120.
        String red = "\"red\":" + Color.red(picked), green = "\"green\":" + Color.green(picked), blue = "\"blue\":" + Color.blue(picked);
        assertTrue("a colour other than white picked", (Color.red(picked) != 255 || Color.green(picked) != 255 || Color.blue(picked) != 255));
        String saveWord = screen.getString(R.string.ui8_m_save);
        // The Save button is found by its text from the app's own string, so the lookup follows
        // whatever that string holds.
        ViewTree.find(picker[0].getWindow().getDecorView(), v -> v instanceof android.widget.Button && saveWord.contentEquals(((android.widget.Button) v).getText())).performClick();
        Until.idle(() -> {
            String colour = stand.server.itemValue(stand.hub, "Desk Lamp", "rgbcolor");
            return colour.contains(red) && colour.contains(green) && colour.contains(blue);
        });
        String colour = stand.server.itemValue(stand.hub, "Desk Lamp", "rgbcolor");
        assertTrue(colour + " is " + red + green + blue, colour.contains(red) && colour.contains(green) && colour.contains(blue));
    }
}
