package com.prilenia.ui8.services.billing;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModel;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The billing plans of an additional service (SelectBillingPlanPresenter) against the stand-in:
 * the service's plans are listed, and a chosen plan can be bought once its terms are agreed to
 * (the stand-in takes no payment, so nothing is bought here); the bills stay closed while billing counts as expired.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectBillingPlanTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("bill", "Secret-38");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void plansAreListedAndOneCanBeChosen() throws Exception {
        ViewRecorder view = new ViewRecorder();
        SelectBillingPlanPresenter presenter = new SelectBillingPlanPresenter(view.view(BillingPlanView.class), 1,
                new StripePaymentSession(Robolectric.buildActivity(ComponentActivity.class).get(), null), null);
        presenter.onStart2();

        view.await("showPlans");
        List<PlanData> plans = (List<PlanData>) view.args.get("showPlans")[0];
        assertEquals(Arrays.asList("Monitoring monthly", "Monitoring yearly"), plans.stream().map(p -> p.name).collect(Collectors.toList()));
        presenter.onPlanSelected(plans.get(1).plan);
        presenter.setAgreed(true);
        assertEquals(Arrays.asList(plans.get(1).plan, true), Arrays.asList(view.args.get("setPlanChecked")));
        assertEquals(true, view.args.get("setPurchaseEnabled")[0]);
    }

    /** The bills open only with a valid energy sign-in, which nothing here grants: billing counts as expired. */
    @Test
    public void billsAreRefusedWithoutEnergySignIn() throws Exception {
        SelectServiceViewModel prompt = new SelectServiceViewModelFactory().create(SelectServiceViewModel.class);
        prompt.checkAzureToken();
        assertEquals(Boolean.TRUE, prompt.getLoginRequired().getValue());
        assertEquals(null, prompt.getTokenValid().getValue());
    }
}
