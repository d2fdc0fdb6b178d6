/*
 * Signs in during setUp and builds the picker directly from its newIntent. choose finds a row by
 * its label, scrolling the list until the row is laid out. It taps the row and returns the intent
 * the picker started. fromTheHubsList is public and static, so it can also reach the picker the
 * way a user does: through the hubs list's add button, and then through choose.
 */
package com.prilenia.ui8.register.freemium.connecthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity;
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hub types picker, as a new account's data screen and the hubs list's add button open it: a
 * voice assistant's row starts its enrollment, a hardware row the add-hub wizard for that hardware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class HubTypesActivityTest {

    /**
     * Created in setUp and stopped in tearDown.
     */
    private StandInHub stand;
    /**
     * Built fresh for each test; fromTheHubsList builds its own picker and does not use this one.
     */
    private HubTypesActivity picker;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("erin", "Secret-5");
        picker = Robolectric.buildActivity(HubTypesActivity.class,
                HubTypesActivity.newIntent(Injection.provideContext(), false)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The hubs list's add button opens the picker; the hub type's row tapped: what that opens. */
    public static Intent fromTheHubsList(int hubType) throws InterruptedException {
        // Runs within a session already signed in, as setUp provides here, so the list can load.
        ControllersListActivity list = Robolectric.buildActivity(ControllersListActivity.class,
                ControllersListActivity.newIntent(Injection.provideContext())).setup().get();
        View content = list.findViewById(android.R.id.content);
        // The add button appears only after the list has loaded, so the test waits for it before
        // clicking.
        assertTrue("no add button", Until.idle(() -> ViewTree.find(content, v -> v instanceof FloatingActionButton) != null));
        ViewTree.find(content, v -> v instanceof FloatingActionButton).performClick();
        // Consumes the started intent, so the same intent is not read again later.
        Intent types = shadowOf(list).getNextStartedActivity();
        assertEquals(HubTypesActivity.class.getName(), types.getComponent().getClassName());
        // Built from the very intent the list started, so the picker sees exactly the extras the
        // list passes.
        return choose(Robolectric.buildActivity(HubTypesActivity.class, types).setup().get(), hubType);
    }

    private static Intent choose(HubTypesActivity picker, int name) throws InterruptedException {
        // The name argument is a string resource id; rows are matched against its resolved text.
        String text = picker.getString(name);
        RecyclerView rows = picker.findViewById(R.id.hubTypeRV);
        assertTrue("no row " + text, Until.idle(() -> {
            // A RecyclerView attaches only the rows that are laid out, so a row further down is
            // not a child until scrolled to. Each round moves by half the height, for example 400
            // px on an 800 px list. With a height of zero the scroll does nothing and only the
            // wait remains.
            if (rowOf(rows, text) == null) rows.scrollBy(0, rows.getHeight() / 2); // as a person reaches a row below the screen
            return rowOf(rows, text) != null;
        }));
        rowOf(rows, text).performClick();
        // Peeking waits without consuming; the next line consumes and returns the same intent.
        assertTrue(Until.idle(() -> shadowOf(picker).peekNextStartedActivity() != null));
        return shadowOf(picker).getNextStartedActivity();
    }

    private static View rowOf(RecyclerView rows, String text) {
        // Looks only at the attached children and returns the row holding any TextView with the
        // text, or null when none matches.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (ViewTree.find(row, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null) return row;
        }
        return null;
    }

    @Test
    public void amazonAlexaStartsItsEnrollment() throws Exception {
        Intent next = choose(picker, R.string.amazon_alexa);

        assertEquals(VoiceAssistantEnrollmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ezloHardwareStartsTheWizardForIt() throws Exception {
        Intent next = choose(picker, R.string.ui8_ezlo_hardware);

        assertEquals(AddControllerActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the tapped row's label string, which the wizard receives as its hub
        // type.
        assertEquals(picker.getString(R.string.ui8_ezlo_hardware), next.getStringExtra("HUB_TYPE_KEY"));
    }

    @Test
    public void fromTheHubsListGoogleOpensItsEnrollmentPage() throws Exception {
        Intent next = fromTheHubsList(R.string.google_home);

        assertEquals(VoiceAssistantEnrollmentActivity.class.getName(), next.getComponent().getClassName());
        Activity enrollment = Robolectric.buildActivity(VoiceAssistantEnrollmentActivity.class, next).setup().get();
        // The enrollment screen takes its title from the chosen assistant.
        assertEquals(enrollment.getString(R.string.google_home), enrollment.getTitle().toString());
        // The shadow WebView records the last URL loaded, which must be the assistant's link
        // resource.
        assertEquals(enrollment.getString(R.string.google_home_link),
                shadowOf((WebView) enrollment.findViewById(R.id.voiceAssistantWebView)).getLastLoadedUrl());
    }
}
