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

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantPresenter;
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantView;
import com.prilenia.ui8.voiceassistants.voienrollment.VoiEnrollmentCompleteActivity;
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity;
import com.prilenia.voiceassistants.VoiceAssistantsActivity;
import com.prilenia.voiceassistants.VoiceAssistantsPresenter;
import com.prilenia.voiceassistants.VoiceAssistantsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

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

    /** The link page the add screen opens for one system (AddVoiceAssistantPresenter with the integration's config). */
    static String enrollmentUrl(String system) throws Exception {
        ViewRecorder view = new ViewRecorder();
        AddVoiceAssistantPresenter presenter = new AddVoiceAssistantPresenter(view.view(AddVoiceAssistantView.class));
        view.await("showConfig");
        presenter.handle(system);
        return (String) view.args.get("showConfigUrl")[1];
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
        openInWebView(enrollmentUrl("amazon_alexa"));
    }

    @Test
    public void enrollmentLinksAlexa() throws Exception {
        String url = enrollmentUrl("amazon_alexa");
        Activity enrollment = Robolectric.buildActivity(VoiceAssistantEnrollmentActivity.class,
                VoiceAssistantEnrollmentActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Amazon Alexa", url, false)).setup().get();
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
        assertEquals("Amazon Alexa linked!", ((TextView) complete.findViewById(R.id.successTextView)).getText().toString());
        complete.onBackPressed(); // back to the list once the devices are loaded
        assertTrue(Until.idle(complete::isFinishing));
    }

    /** The voice assistants list as its screen shows it (VoiceAssistantsPresenter). */
    @SuppressWarnings("unchecked")
    public static List<DeviceWithStaticData> listed() throws Exception {
        ViewRecorder view = new ViewRecorder();
        VoiceAssistantsPresenter presenter = new VoiceAssistantsPresenter(view.view(VoiceAssistantsView.class));
        presenter.onStart2();
        view.await("showDevices");
        return (List<DeviceWithStaticData>) view.args.get("showDevices")[0];
    }

    /** The voice assistants screen, opened as the More menu opens it: the linked Alexa is listed, and its row opens its settings. */
    @Test
    public void linkedAlexaIsListed() throws Exception {
        linkAlexa();
        assertTrue(listed().get(0).getDevice().capabilities.contains("ui_flag_alexa_account"));
        VoiceAssistantsActivity screen = Robolectric.buildActivity(VoiceAssistantsActivity.class,
                VoiceAssistantsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Until.idle(() -> ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && screen.getString(R.string.amazon_alexa).contentEquals(((TextView) v).getText())) != null));

        View row = ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && screen.getString(R.string.amazon_alexa).contentEquals(((TextView) v).getText()));
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdvanceSettingsDeviceActivity.class.getName(), next.getComponent().getClassName());
    }
}
