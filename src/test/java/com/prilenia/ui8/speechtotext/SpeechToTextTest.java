/*
 * Exercises SpeechToTextActivity for an Alexa account linked through
 * VoiceAssistantsTest.linkAlexa, feeding speech through Robolectric's SpeechRecognizer shadow. The
 * test grants the microphone permission and opens the screen for the first listed assistant. It
 * clicks the microphone, delivers the recognised words and checks that they land in the text
 * field. It then clicks send and reads the message of the next dialog. Controls are reached by
 * position inside the parent of containerLayout, so the test depends on that order: child 0 is the
 * text field, 1 the microphone, 2 send.
 */
package com.prilenia.ui8.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.voiceassistants.VoiceAssistantsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A spoken command to a linked voice assistant (SpeechToTextActivity) against the stand-in's voice
 * integration; the speech recognizer is Robolectric's stand-in for the device's: what it hears is
 * the command's text, which the send button sends, and the assistant's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("sami", "Secret-37");
        // Runs after signIn, so there is a signed-in account to link the assistant to.
        VoiceAssistantsTest.linkAlexa();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void spokenCommandIsSentAndAnswered() throws Exception {
        // Granted before the screen is built, so the permission is already held when the
        // microphone is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // listed opens the assistants list and returns its rows' devices; get(0) is taken because
        // linkAlexa is the only assistant this test sets up.
        Activity screen = Robolectric.buildActivity(SpeechToTextActivity.class, SpeechToTextActivity.Companion.newIntent(
                RuntimeEnvironment.getApplication(), VoiceAssistantsTest.listed().get(0).getDevice(), false)).setup().get();
        ViewGroup controls = (ViewGroup) screen.findViewById(R.id.containerLayout).getParent();

        controls.getChildAt(1).performClick(); // the microphone
        Bundle heard = new Bundle();
        // Results arrive as a list of candidate phrases under RESULTS_RECOGNITION; a single
        // candidate is given here.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("dim the hall")));
        // Delivers the result to the recognizer created most recently, which is the one the
        // microphone click started.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // Runs pending work so that the result reaches the text field before the field is read.
        StandInHub.idle();
        assertEquals("dim the hall", ((EditText) controls.getChildAt(0)).getText().toString());

        // Remembered so that the wait below accepts only a dialog opened after send.
        android.app.Dialog before = ShadowDialog.getLatestDialog(); // the linking screens' last one
        controls.getChildAt(2).performClick(); // send
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before));
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The expected text is the assistant's name, a colon, then its reply. String.valueOf turns
        // a missing message view into the text null, so the assertion reports a value instead of
        // throwing.
        assertEquals("Amazon Alexa : Amazon Alexa: Sorry, I can't do \"dim the hall\"", String.valueOf(message == null ? null : message.getText()));
    }
}
