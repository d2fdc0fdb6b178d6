package com.prilenia.ui8.register.freemium.billing.description;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscribing to the premium plan on the billing description screen, opened as the scenes list
 * opens it for a free account: the stand-in cloud takes no payment and refuses the change, so the
 * user sees the error and stays on the screen (not made premium).
 */
@RunWith(RobolectricTestRunner.class)
public class FreemiumSubscriptionTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("ida", "Secret-9");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anUnpaidSubscriptionIsRefused() throws Exception {
        BillingDescriptionActivity screen = Robolectric.buildActivity(BillingDescriptionActivity.class,
                BillingDescriptionActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String subscribe = screen.getString(R.string.billing_description_subscribe);
        View button = ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof Button && subscribe.contentEquals(((Button) v).getText()));
        assertNotNull(button);
        button.performClick();

        String error = screen.getString(R.string.kUnexpectedErrorHappend);
        assertTrue(Until.idle(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
