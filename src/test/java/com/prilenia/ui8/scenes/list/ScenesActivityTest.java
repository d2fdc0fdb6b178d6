package com.prilenia.ui8.scenes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.SelectedHub;
import com.prilenia.databinding.ControlBarBinding;
import com.prilenia.databinding.SceneListBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scenes screen lists the hub's scenes; a row's run button runs that scene on the hub. */
@RunWith(RobolectricTestRunner.class)
public class ScenesActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("ivan", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void runningAListedSceneSwitchesItsLightsOn() throws Exception {
        ScenesActivity screen = Robolectric.buildActivity(ScenesActivity.class).setup().get();
        RecyclerView list = DataBindingUtil.<SceneListBinding>getBinding(
                screen.getSupportFragmentManager().findFragmentById(R.id.scenesFragment).getView()).listView;

        ControlBarBinding row = null;
        for (int i = 0; i < 200 && row == null; i++) {
            StandInHub.idle();
            Thread.sleep(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                Object binding = DataBindingUtil.getBinding(list.getChildAt(c));
                if (binding instanceof ControlBarBinding
                        && "All lights on".contentEquals(((ControlBarBinding) binding).titleText.getText())) {
                    row = (ControlBarBinding) binding;
                }
            }
        }
        assertNotNull("the scene is listed", row);

        row.runButton.performClick();
        for (int i = 0; i < 100 && !"true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch")); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));
    }
}
