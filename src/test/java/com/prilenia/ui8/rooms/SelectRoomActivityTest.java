/*
 * A test signs in with a hub, builds the room picker and reads the binding of the fragment tagged
 * "ROOMS_FRAGMENT_TAG". It waits for the room rows, taps the Kitchen row, presses confirm and
 * reads the Room handed back in the result intent.
 */
package com.prilenia.ui8.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.databinding.RoomSelectFragmentBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room picker lists the hub's rooms; the room tapped and confirmed is handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectRoomActivityTest {
    /**
     * Assigned inside the test itself, not in a setup method; tearDown stops it.
     */
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theChosenRoomIsHandedBack() throws Exception {
        stand = new StandInHub().signInWithHub("rue", "Secret-10");
        SelectRoomActivity screen = Robolectric.buildActivity(SelectRoomActivity.class).setup().get();
        RoomSelectFragmentBinding binding = DataBindingUtil.getBinding(
                screen.getSupportFragmentManager().findFragmentByTag("ROOMS_FRAGMENT_TAG").requireView());
        RecyclerView rooms = binding.roomList;
        // The hub's rooms arrive after setup; three rows are expected.
        assertTrue("rooms listed", Until.idle(() -> rooms.getChildCount() == 3));

        for (int i = 0; i < rooms.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rooms.getChildAt(i);
            // A row's first child is taken as its label; the matching row is tapped before
            // confirm, so a room is selected when confirm is pressed.
            if (row.getChildAt(0) instanceof TextView && "Kitchen".contentEquals(((TextView) row.getChildAt(0)).getText())) row.performClick();
        }
        // the screen's confirm button (the last of its layout)
        ViewGroup layout = (ViewGroup) binding.getRoot();
        layout.getChildAt(layout.getChildCount() - 1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen Room comes back as a parcelable under this extra key.
        assertEquals("Kitchen", ((Room) shadowOf(screen).getResultIntent().getParcelableExtra("SELECTED_ROOM_INTENT_EXTRA")).name);
    }
}
