package com.prilenia.ui8.account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My account (opened from the side menu) of a user with a hub, against the stand-in cloud, which
 * takes no payment: a service the user paid for elsewhere shows as a plan row with its period (the
 * stand-in dates the paid plan; without dates the row's date text threw); an account that paid for
 * nothing shows no plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class MyAccountActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("mia", "Secret-11");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static RecyclerView plans(MyAccountActivity screen) {
        return ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
    }

    private static boolean shows(MyAccountActivity screen, String text) {
        return ViewTree.find(plans(screen), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** What the screen shows, for a failure's message. */
    private static String shown(MyAccountActivity screen) {
        StringBuilder b = new StringBuilder("rows " + plans(screen).getChildCount() + " of "
                + (plans(screen).getAdapter() == null ? "no adapter" : plans(screen).getAdapter().getItemCount())
                + ", list " + plans(screen).getWidth() + "x" + plans(screen).getHeight() + ": ");
        for (TextView v : ViewTree.all(screen.findViewById(android.R.id.content), TextView.class)) if (v.isShown()) b.append(v.getText()).append(" | ");
        return b.toString();
    }

    @Test
    public void aPaidServiceShowsAsAPlan() throws Exception {
        stand.server.payForService("mia", 2);

        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        boolean done = Until.idle(() -> shows(screen, screen.getString(R.string.ui8_active_subscription)));
        assertTrue(shown(screen), done);
    }

    @Test
    public void anUnpaidAccountShowsNoPlan() throws Exception {
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        String none = screen.getString(R.string.ui8_billing_no_additional_plans);
        assertTrue(Until.idle(() -> ViewTree.find(screen.findViewById(android.R.id.content),
                v -> v instanceof TextView && none.contentEquals(((TextView) v).getText())) != null));
        assertEquals(0, plans(screen).getChildCount());
    }
}
