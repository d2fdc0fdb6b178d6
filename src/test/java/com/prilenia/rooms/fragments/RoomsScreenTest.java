/*
 * Robolectric tests of RoomActivity's room list against a StandInHub that is signed in for each
 * test. The tests read room names from the ListView adapter through shown, which polls until they
 * match an expected string. They drive the add, edit and delete controls, entering names in a
 * RoomNameDialog and confirming deletes in an AlertDialog. showing picks the newest still-open
 * dialog of a type from Robolectric's record of shown dialogs. The first test adds, renames and
 * deletes one room in turn; the second expects a taken name to leave the dialog open and the list
 * unchanged.
 */
package com.prilenia.rooms.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.prilenia.StandInHub;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.rooms.activities.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms screen (RoomActivity with its RoomFragment and the app's graph) against the stand-in hub:
 * the hub's rooms listed; a room added, renamed and deleted through the screen's dialogs; a name
 * already taken is refused by the name dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsScreenTest {
    private StandInHub stand;
    private ListView list;
    private RoomActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("jack", "Secret-10");
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class);
        // The theme is set on the created activity before setup() runs onCreate, so its layouts
        // inflate with AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        screen = controller.setup().get();
        list = screen.findViewById(R.id.listView);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /**
     * Polls up to 300 times, 50 ms apart (about 15 s), and stops once the names' list string
     * equals wanted. It returns the last names read, so a mismatch shows in the assertion, in the
     * List.toString form "[Kitchen, Living Room]".
     */
    private String shown(String wanted) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 300 && !names.toString().equals(wanted); i++) {
            StandInHub.idle();
            Thread.sleep(50);
            names.clear();
            // Each adapter item is cast to Room and its name field read.
            for (int j = 0; j < list.getAdapter().getCount(); j++) names.add(((Room) list.getAdapter().getItem(j)).name);
        }
        return names.toString();
    }

    /** The last shown dialog of the type that is still showing. */
    private static <D extends Dialog> D showing(Class<D> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest so the latest open dialog wins, skipping dismissed ones; it
        // returns null when none of the type is showing.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        return null;
    }

    private void enterName(String name) {
        // With no RoomNameDialog open, showing returns null and the next line throws
        // NullPointerException.
        Dialog dialog = showing(RoomNameDialog.class);
        ((EditText) dialog.findViewById(R.id.nameEditText)).setText(name);
        dialog.findViewById(R.id.saveButton).performClick();
    }

    private void onRow(String room, int button) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose name matches gets clicked, not only the first; each row view is
            // freshly built by getView, so the click reaches the listener the adapter sets.
            if (((Room) list.getAdapter().getItem(i)).name.equals(room)) list.getAdapter().getView(i, null, list).findViewById(button).performClick();
        }
        StandInHub.idle();
    }

    @Test
    public void roomsAreListedAddedRenamedAndDeleted() throws Exception {
        assertEquals("[Kitchen, Living Room]", shown("[Kitchen, Living Room]"));

        screen.findViewById(R.id.addRoomButton).performClick();
        enterName("Attic");
        assertEquals("[Kitchen, Living Room, Attic]", shown("[Kitchen, Living Room, Attic]"));

        onRow("Attic", R.id.editImageView);
        enterName("Loft");
        assertEquals("[Kitchen, Living Room, Loft]", shown("[Kitchen, Living Room, Loft]"));

        onRow("Loft", R.id.deleteImageView);
        // Deleting asks for confirmation first; BUTTON_POSITIVE on the newest open AlertDialog
        // confirms it.
        showing(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("[Kitchen, Living Room]", shown("[Kitchen, Living Room]"));
    }

    @Test
    public void aTakenNameIsRefused() throws Exception {
        shown("[Kitchen, Living Room]");
        screen.findViewById(R.id.addRoomButton).performClick();

        enterName("Kitchen");

        // A fixed one-second wait plus idle gives the save time to be handled before checking that
        // the dialog is still open and the list unchanged.
        Thread.sleep(1000);
        StandInHub.idle();
        assertEquals(true, showing(RoomNameDialog.class) != null);
        assertEquals("[Kitchen, Living Room]", shown("[Kitchen, Living Room]"));
    }
}
