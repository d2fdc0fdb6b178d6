package com.prilenia.presetmodes;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.presetmodes.fragment.PresetModesViewModel;
import com.prilenia.presetmodes.fragment.PresetModesViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Switching the house mode from the modes sheet when the hub cannot be reached: the change fails
 * and the user is told (the switch itself: PresetModesSheetTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PresetModesViewModelTest {

    private StandInHub stand;
    private PresetModesViewModel model;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("hana", "Secret-4");
        model = new PresetModesViewModelFactory().create(PresetModesViewModel.class);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void withoutTheHubTheSwitchFailsVisibly() throws Exception {
        stand.connections.disconnect().blockingGet();

        model.selectMode(model.getItems().getValue().get(2));

        String failed = RuntimeEnvironment.getApplication().getString(R.string.ui8_failed_house_mode_changing);
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals("1", stand.server.houseMode(stand.hub));
    }
}
