package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.cameras.fragments.CameraEventsFragment;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

/**
 * The events page of a Netatmo camera on an old-firmware hub the stand-in plays (the page the
 * camera screen's pager shows next to the live view, whose stream needs the device): what the
 * camera saw, a known person and a movement, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NetatmoCameraEventsTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void whatTheCameraSawIsListed() throws Exception {
        stand = SelectedHub.account("nia", "Secret-10");
        stand.hub = stand.server.addLegacyController("nia");
        stand.server.legacyCameraSaw(stand.hub, "Hall Camera", null);
        stand.server.legacyCameraSaw(stand.hub, "Hall Camera", "Alice");
        SelectedHub.select(stand, "nia", "Secret-10");
        TestObserver<DeviceWithStaticData> camera = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(stand.server.legacyDeviceNumber(stand.hub, "Hall Camera")).take(1).test();
        assertTrue("the camera among the hub's devices", Until.idle(() -> camera.valueCount() == 1));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CameraEventsFragment.newInstance(camera.values().get(0))).commitNow();
        RecyclerView events = host.findViewById(R.id.recycler_view);
        StandInHub.idle();

        assertEquals(3, events.getAdapter().getItemCount());
        assertEquals("Alice seen", ((TextView) events.getChildAt(0).findViewById(R.id.event_name)).getText().toString());
        assertEquals("Motion detected", ((TextView) events.getChildAt(1).findViewById(R.id.event_name)).getText().toString());
    }
}
