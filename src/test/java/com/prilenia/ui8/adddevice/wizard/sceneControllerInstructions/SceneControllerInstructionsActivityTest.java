/*
 * Opens the scene controller instructions screen for one device type, passed as an intent extra,
 * and checks the tab pager it builds. The pager must show two tabs, and the fragment manager must
 * hold two instruction pages whose descriptions are, in this order, the multi-channel remote text
 * and the shade button text.
 */
package com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.databinding.TabPagerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The scene controller instructions: a multi-channel remote's two pages, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class SceneControllerInstructionsActivityTest {

    @Test
    public void aMultiChannelRemoteShowsItsTwoInstructionPages() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before anything is read; the device type id goes in as a string extra.
        SceneControllerInstructionsActivity screen = Robolectric.buildActivity(SceneControllerInstructionsActivity.class,
                new Intent(app, SceneControllerInstructionsActivity.class)
                        .putExtra(SceneControllerInstructionsActivity.DEVICE_TYPE_ID_KEY, "19779")).setup().get();
        StandInHub.idle();

        // The first child of the content frame is the layout root; findBinding recovers its
        // TabPagerBinding, which gives the tab layout.
        TabPagerBinding views = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, views.tabs.getTabCount());
        List<String> pages = new ArrayList<>();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Each fragment is cast to InstructionsFragment, so any other fragment in the manager
            // fails the test; getFragments() order must match the expected page order.
            pages.add(((InstructionsFragment) page).getViewModel().getDescription().getValue());
        }
        assertEquals(List.of(app.getString(R.string.ui7_multi_channel_remote_instructions_description),
                app.getString(R.string.ui7_program_shade_button_description)), pages);
    }
}
