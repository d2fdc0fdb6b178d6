package com.prilenia.uipro.moremenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.services.list.AdditionalServicesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The More menu on a selected hub lists Services, and its row opens the additional services list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class NavigationMoreActivityTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void servicesRowOnAHubOpensTheServicesList() throws Exception {
        stand = SelectedHub.signIn("mara", "Secret-47");
        NavigationMoreActivity screen = Robolectric.buildActivity(NavigationMoreActivity.class).setup().get();
        String services = screen.getString(R.string.ui8_nav_services);

        // A one-element array lets the lambda below record the row it finds.
        View[] row = new View[1];
        // The search is handed to Until.idle, and its result is asserted, so a list that never
        // shows Services fails with "Services row".
        assertTrue("Services row", Until.idle(() -> {
            for (int i = 0; i < screen.binding.recyclerView.getChildCount(); i++) {
                View item = screen.binding.recyclerView.getChildAt(i);
                // If several rows match, the last one found is kept.
                if (ViewTree.find(item, v -> v instanceof TextView && services.contentEquals(((TextView) v).getText())) != null) row[0] = item;
            }
            return row[0] != null;
        }));
        row[0].performClick();
        // Lets the work queued by the click run before the started intent is read.
        StandInHub.idle();

        // The shadow records each intent the screen starts, so the next one is the activity the
        // click opened.
        assertEquals(AdditionalServicesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
