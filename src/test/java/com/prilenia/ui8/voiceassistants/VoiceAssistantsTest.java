package com.prilenia.ui8.voiceassistants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantActivity;
import com.prilenia.ui8.voiceassistants.voienrollment.VoiEnrollmentCompleteActivity;
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity;
import com.prilenia.voiceassistants.VoiceAssistantItemViewModel;
import com.prilenia.voiceassistants.VoiceAssistantsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Voice assistants against the stand-in's voice integration: the system chosen on the add screen
 * opens the integration's link page with the account's user key, whose answer ends the enrollment
 * screen as linked; the linked account is then listed as a voice assistant.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantsTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("vera", "Secret-35");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The row of the text tapped (its nearest clickable parent). */
    private static void tap(Activity screen, String text) throws InterruptedException {
        assertTrue(text, Until.idle(() -> shown(screen, text) != null));
        View row = shown(screen, text);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** The add screen, as the empty voice assistants list opens it, with Amazon Alexa tapped: the enrollment screen it opens. */
    static Activity alexaEnrollment() throws Exception {
        Activity add = Robolectric.buildActivity(AddVoiceAssistantActivity.class,
                AddVoiceAssistantActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        tap(add, add.getString(R.string.amazon_alexa));
        Intent enrollment = shadowOf(add).getNextStartedActivity();
        assertEquals(VoiceAssistantEnrollmentActivity.class.getName(), enrollment.getComponent().getClassName());
        return Robolectric.buildActivity(VoiceAssistantEnrollmentActivity.class, enrollment).setup().get();
    }

    /** Where the link page sends the enrollment's web view (as the web view loads it): the page links the account. */
    static String openInWebView(String url) throws Exception {
        try (Response page = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(page.body().string(), 302, page.code());
            return page.header("Location");
        }
    }

    /** Links the account's Amazon Alexa as the app's add screen and enrollment page do. */
    public static void linkAlexa() throws Exception {
        Activity enrollment = alexaEnrollment();
        openInWebView(shadowOf((WebView) enrollment.findViewById(R.id.voiceAssistantWebView)).getLastLoadedUrl());
    }

    /** The voice assistants the voice assistants screen lists, once it lists one. */
    public static List<DeviceWithStaticData> listed() throws Exception {
        VoiceAssistantsActivity screen = Robolectric.buildActivity(VoiceAssistantsActivity.class,
                VoiceAssistantsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = ViewTree.all(screen.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertTrue(Until.idle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        List<DeviceWithStaticData> listed = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            listed.add(((VoiceAssistantItemViewModel) ((BindingRecyclerViewAdapter<?>) rows.getAdapter()).getAdapterItem(i)).getVoiDeviceItem());
        }
        return listed;
    }

    /**
     * Amazon Alexa chosen on the add screen, linked on the enrollment page, then listed on the voice
     * assistants screen (opened as the More menu opens it), whose row opens its settings.
     */
    @Test
    public void alexaLinkedOnItsEnrollmentPageIsListed() throws Exception {
        Activity enrollment = alexaEnrollment();
        WebView web = enrollment.findViewById(R.id.voiceAssistantWebView);
        Uri redirect = Uri.parse(openInWebView(shadowOf(web).getLastLoadedUrl()));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return redirect; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });

        assertTrue(enrollment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enrollment).getResultCode());
        Intent next = shadowOf(enrollment).getNextStartedActivity();
        assertEquals(VoiEnrollmentCompleteActivity.class.getName(), next.getComponent().getClassName());
        Activity complete = Robolectric.buildActivity(VoiEnrollmentCompleteActivity.class, next).setup().get();
        assertEquals(complete.getString(R.string.amazon_alexa) + " linked!", ((TextView) complete.findViewById(R.id.successTextView)).getText().toString());
        complete.onBackPressed(); // back to the list once the devices are loaded
        assertTrue(Until.idle(complete::isFinishing));

        VoiceAssistantsActivity screen = Robolectric.buildActivity(VoiceAssistantsActivity.class,
                VoiceAssistantsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        tap(screen, screen.getString(R.string.amazon_alexa));
        assertEquals(AdvanceSettingsDeviceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
