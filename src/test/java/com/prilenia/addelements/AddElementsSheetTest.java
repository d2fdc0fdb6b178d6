package com.prilenia.addelements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.adddevice.AddDeviceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The add elements sheet of the dashboard, for the owner of a hub on the stand-in: it offers the
 * devices and scenes the owner may add, and its add device row opens the add device screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddElementsSheetTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theOwnerIsOfferedDevicesAndScenesAndAddDeviceOpensItsScreen() throws Exception {
        stand = SelectedHub.signIn("ada", "Secret-10");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();

        AddElementsDialogFragment.Factory.createEmpty().show(host.getSupportFragmentManager(), "add");
        StandInHub.idle();
        RecyclerView rows = host.getSupportFragmentManager().findFragmentByTag("add").requireView().findViewById(R.id.itemsRV);
        assertTrue(Until.idle(() -> rows.getChildCount() > 0));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
        assertEquals("[Add device, Add scene]", names.toString());

        rows.getChildAt(0).performClick();
        StandInHub.idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
    }
}
