/*
 * Signs a user in on StandInHub, starts the dashboard from the start intent the app loads, opens
 * the add elements sheet through the add button, then checks the sheet's row titles and where its
 * first row leads. Sign-in returns the StandInHub, which is kept in a field so tearDown can stop
 * it after the test.
 */
package com.prilenia.addelements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.uipro.dashboard.DashboardActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The add elements sheet of the dashboard (opened from the dashboard's add button), for the owner of
 * a hub on the stand-in: it offers the devices, scenes and users the owner may add, and its add device row
 * opens the add device screen.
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
        // toBlocking().first() waits for the first intent the load emits, so the dashboard is
        // built from that intent and not from an empty one.
        Intent start = DashboardUtils.loadStartIntent(RuntimeEnvironment.getApplication()).toBlocking().first();
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class, start).setup().get();
        String add = host.getString(R.string.dashboard_add_elements);
        // The add button is found by its content description. A view without one is compared as an
        // empty string, so contentEquals is never given null.
        View addButton = ViewTree.find(host.getWindow().getDecorView(), v -> add.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription()));
        addButton.performClick();
        // A lambda cannot assign a local variable, so this one-element array lets the lambda below
        // store the fragment it finds.
        Fragment[] sheet = new Fragment[1];
        // The sheet counts as shown only once a fragment tagged with the dialog class's simple
        // name exists and has created its view.
        assertTrue("sheet", Until.idle(() -> (sheet[0] = host.getSupportFragmentManager().findFragmentByTag(AddElementsDialogFragment.class.getSimpleName())) != null
                && sheet[0].getView() != null));
        RecyclerView rows = sheet[0].requireView().findViewById(R.id.itemsRV);
        assertTrue(Until.idle(() -> rows.getChildCount() > 0));
        List<String> names = new ArrayList<>();
        // Each row's title is read from the row's second child. A row layout that moves its
        // TextView would break this cast.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
        assertEquals("[Add device, Add scene, Add user]", names.toString());

        rows.getChildAt(0).performClick();
        // Lets queued work run, so the started activity is recorded before it is read below.
        StandInHub.idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
    }
}
