package com.prilenia.devices.colorpicker;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import androidx.databinding.DataBindingUtil;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.databinding.SetColorDialogBinding;
import com.prilenia.devices.activities.RgbBulbActivity;
import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.devices.views.GradientView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An RGB bulb's screen (RgbBulbActivity) and the colour picker of its colour control
 * (ColorPickerDialogFragment) on an old-firmware hub the stand-in plays: a colour picked and saved
 * is the bulb's colour on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aSavedColourIsTheBulbsColourOnTheHub() throws Exception {
        stand = SelectedHub.account("dot", "Secret-10");
        stand.hub = stand.server.addLegacyController("dot");
        SelectedHub.select(stand, "dot", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RgbBulbActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Desk Lamp")).putExtra("DeviceNameParam", "Desk Lamp");
        RgbBulbActivity screen = Robolectric.buildActivity(RgbBulbActivity.class, open).setup().get();
        // The static device loads after launch; both the bulb and its control are taken from it.
        assertTrue("the bulb", Until.idle(() -> screen.getPluginsFragment().getStaticDevice() != null));
        DeviceWithStaticData bulb = screen.getPluginsFragment().getStaticDevice();
        // The first control in the static data's tab is used as the colour control.
        DeviceControl rgb = bulb.getStaticDataItem().tab.control.get(0);

        // The dialog is shown directly with a component for that control, under the tag that is
        // looked up below.
        ColorPickerDialogFragment.Companion.newInstance(bulb, new DeviceColorPickerComponent(bulb, rgb)).show(screen.getSupportFragmentManager(), "SET_COLOR_DIALOG");
        // Idling lets the fragment transaction run, so the fragment and its dialog exist before
        // the lookup.
        StandInHub.idle();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SET_COLOR_DIALOG");
        GradientView colours = picker.getDialog().findViewById(R.id.rgbGradientView);
        // The gradient is given a fixed 400 by 200 size so that the touch at (120, 60) lands
        // inside it.
        colours.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        colours.layout(0, 0, 400, 200);
        colours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 60, 0));
        // The selected colour is read after the touch, and the expected hub value is built from
        // it.
        int picked = colours.getSelectedColor();
        ((SetColorDialogBinding) DataBindingUtil.findBinding(colours)).positiveButton.performClick();

        // Channels 0 and 1 are expected to be 0, and 2 to 4 are expected to hold red, green and
        // blue; for example, picked 0xFF3366CC gives "0=0,1=0,2=51,3=102,4=204".
        String expected = "0=0,1=0,2=" + Color.red(picked) + ",3=" + Color.green(picked) + ",4=" + Color.blue(picked);
        // The message shows both the expected and the current value.
        assertTrue(expected + " " + stand.server.legacyDeviceState(stand.hub, "Desk Lamp", "CurrentColor"), Until.idle(() ->
                expected.equals(stand.server.legacyDeviceState(stand.hub, "Desk Lamp", "CurrentColor"))));
    }
}
