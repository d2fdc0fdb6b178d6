package com.prilenia.ui8.services.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lordemex.android.R;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModel;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The billing plans screen of an additional service against the stand-in:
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

    private static View shown(SelectBillingPlanActivity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Opened as a service's details open it ("let's get started"): a plan is ticked, the terms agreed to, and Continue is offered. */
    @Test
    public void plansAreListedAndOneCanBeChosen() throws Exception {
        SelectBillingPlanActivity screen = Robolectric.buildActivity(SelectBillingPlanActivity.class,
                SelectBillingPlanActivity.createIntent(RuntimeEnvironment.getApplication(), 1, null)).setup().get();
        assertTrue(Until.idle(() -> shown(screen, "Monitoring yearly") != null));
        assertNotNull(shown(screen, "Monitoring monthly"));
        Button next = (Button) shown(screen, screen.getString(R.string.kContinue));
        assertFalse(next.isEnabled());

        ViewGroup yearly = (ViewGroup) shown(screen, "Monitoring yearly").getParent();
        ViewTree.all(yearly, CheckBox.class).get(0).performClick();
        shown(screen, screen.getString(R.string.billing_plan_agree)).performClick();

        assertTrue(Until.idle(next::isEnabled));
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
