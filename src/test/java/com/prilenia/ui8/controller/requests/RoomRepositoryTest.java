package com.prilenia.ui8.controller.requests;

import static com.prilenia.StandInHub.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloRoom;
import com.prilenia.StandInHub;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Rooms of the selected hub, through the room requests the screens use (with the app's schedulers:
 * results arrive on the main looper); the stand-in hub keeps the rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {

    private StandInHub stand;
    private RoomRepository rooms;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
        // A new repository is made for each test, after the sign-in.
        rooms = new RoomRepository(new NmaRequestManager(new AppRxSchedulersModule().createAppRxSchedulers()));
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aCreatedRoomIsListedAndAMissingOneCannotBeDeleted() throws Exception {
        await(rooms.createRoom("Attic")).assertNoErrors();

        // await waits for the request to finish; values().get(0) is the first room list that was
        // emitted.
        List<EzloRoom> listed = await(rooms.getRooms()).assertNoErrors().values().get(0);
        boolean found = false;
        // |= keeps found true once any room named Attic has been seen, so extra rooms or
        // duplicates don't change the result.
        for (EzloRoom room : listed) found |= "Attic".equals(room.getName());
        assertTrue(found);

        // errorCount() of 1 means the delete failed; a delete that completed would give 0.
        assertEquals(1, await(rooms.deleteRoom("no-such-room")).errorCount());
    }
}
