package com.prilenia.ui8.register.freemium.billing.description;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Subscribing to the premium plan from the billing description screen (its view model from the
 * graph): the stand-in cloud takes no payment and refuses the change, so the user sees the error
 * and is not made premium.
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
        BillingDescriptionActivity screen = new BillingDescriptionActivity();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        FreemiumDescriptionViewModel billing = screen.getViewModelFactory().create(FreemiumDescriptionViewModel.class);

        billing.onSubscribeClicked();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kUnexpectedErrorHappend),
                awaitValue(billing.error(), e -> true));
        assertNull(billing.getPremiumEvent().getValue());
    }
}
