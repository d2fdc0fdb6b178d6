package com.prilenia.ui8.devices.moodsList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.databinding.MoodItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The moods of a light (MoodListActivity) on an old-firmware hub the stand-in plays: the light's
 * moods are listed; the one picked is the light's current mood on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodListScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The fragment's mood list (its binding's recycler view, the root's only child). */
    private static RecyclerView moods(MoodListActivity screen) {
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag("MOOD_LIST_FRAGMENT_TAG");
        // Returns null while the fragment or its view is missing, so callers can poll it inside
        // Until.idle.
        return list == null || list.getView() == null ? null : (RecyclerView) ((ViewGroup) list.getView()).getChildAt(0);
    }

    @Test
    public void aPickedMoodIsTheLightsMoodOnTheHub() throws Exception {
        // The account is created first, the legacy hub is added to it, and only then is the hub
        // selected, so the selection sees the old-firmware hub.
        stand = SelectedHub.account("mia", "Secret-10");
        stand.hub = stand.server.addLegacyController("mia");
        SelectedHub.select(stand, "mia", "Secret-10");
        // The screen needs the current user data, so it must be loaded before the activity opens.
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        String light = stand.server.legacyDeviceNumber(stand.hub, "Porch Light");

        MoodListActivity screen = Robolectric.buildActivity(MoodListActivity.class,
                MoodListActivity.newIntent(RuntimeEnvironment.getApplication(), light, "Porch Light")).setup().get();
        // Five items in the adapter is the ready state; the adapter counts items even before any
        // are laid out.
        assertTrue("moods listed", Until.idle(() -> moods(screen) != null && moods(screen).getAdapter().getItemCount() == 5));
        RecyclerView moods = moods(screen);
        // Robolectric does not lay out views by itself; measuring and laying out at 1000 by 2000
        // pixels lets findViewByPosition return the third row.
        moods.measure(0, 0);
        moods.layout(0, 0, 1000, 2000);
        View sunset = moods.getLayoutManager().findViewByPosition(2);
        ((MoodItemBinding) DataBindingUtil.getBinding(sunset)).actionButton.performClick();

        // Until.idle's result is ignored here; the assertEquals below reports the actual value if
        // it never changed.
        Until.idle(() -> "3".equals(stand.server.legacyDeviceState(stand.hub, "Porch Light", "CurrentSelectedScene")));
        assertEquals("3", stand.server.legacyDeviceState(stand.hub, "Porch Light", "CurrentSelectedScene"));
    }
}
