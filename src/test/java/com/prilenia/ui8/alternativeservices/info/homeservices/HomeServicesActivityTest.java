package com.prilenia.ui8.alternativeservices.info.homeservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home services screen lists the partner's offers; its contact row opens the dialer with the partner's number. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesActivityTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("hal", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theContactRowDialsThePartner() throws Exception {
        HomeServicesActivity screen = Robolectric.buildActivity(HomeServicesActivity.class).setup().get();
        // The list is the first child of the root view of the fragment in the content frame; that
        // fragment must have a view after setup(), or this line throws.
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContentFrame).getView()).getChildAt(0);
        // Until.idle waits until the condition holds; two rows are expected, with the contact row
        // at index 1.
        assertTrue(Until.idle(() -> list.getChildCount() == 2));
        assertEquals(screen.getString(R.string.ui8_contact_us_click), ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // Action and data are joined into one string, so a mismatch in either one shows both in
        // the failure message.
        assertEquals(Intent.ACTION_DIAL + " tel:1-800-555-0100", dial.getAction() + " " + dial.getData());
    }
}
