/*
 * Waits for the add-device list to hold exactly three starter-kit rows, takes the second, checks
 * it is the deadbolt lock and opens its wizard through the row's click listener.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.rows;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryItemViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-device screen lists the starter kit's devices first (the kit the downloads server
 * offers for the app's brand); a kit device opens its wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class StarterKitTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("sonia", "Secret-12");
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aKitDeviceOpensItsWizard() throws Exception {
        // Refilled on every poll and cleared first, so repeated passes do not pile up rows.
        List<CategoryItemViewModel> kit = new ArrayList<>();
        assertTrue(Until.idle(() -> {
            kit.clear();
            for (Object row : rows(screen)) if (row instanceof CategoryItemViewModel) kit.add((CategoryItemViewModel) row);
            // Passes only at exactly three kit rows; any other count keeps waiting.
            return kit.size() == 3;
        }));
        // Index 1: the lock is expected second in the kit's order.
        CategoryItemViewModel lock = kit.get(1);
        // The row's name is the failure message, so a mismatch shows what was there.
        assertTrue(lock.name, lock.name.equals("Stand-in Deadbolt Lock"));

        lock.clickListener.handle(lock.categoryItem);

        // The wizard's first step names the device's kind.
        assertTrue(Until.idle(() -> shown(screen, "Get your Deadbolt Lock ready") != null));
    }
}
