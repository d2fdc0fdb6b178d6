/*
 * Sends a typed command through the view model of VoiChatActivity for an Alexa account linked in
 * setUp through VoiceAssistantsTest.linkAlexa. The test opens the chat for the first listed
 * assistant and gets its view model through VoiChatViewModelFactory. It sets the input text, sends
 * it, waits until the items list holds two entries, and checks the command and the assistant's
 * reply in that order.
 */
package com.prilenia.ui8.voichat;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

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

/**
 * Chat with a linked voice assistant (VoiChatActivity, its view model from its factory) against the
 * stand-in's voice integration: a typed command is shown, sent to the assistant, and its answer shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiChatTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("vic", "Secret-36");
        VoiceAssistantsTest.linkAlexa();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void commandIsAnswered() throws Exception {
        FragmentActivity chat = Robolectric.buildActivity(VoiChatActivity.class, VoiChatActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), VoiceAssistantsTest.listed().get(0).getDevice())).setup().get();
        // With the activity as owner, ViewModelProvider returns the instance already stored for
        // this class if the activity created one, so the test drives the screen's own model.
        VoiChatViewModel viewModel = new ViewModelProvider(chat, new VoiChatViewModelFactory()).get(VoiChatViewModel.class);

        viewModel.getInputText().setValue("open the garage");
        viewModel.onSendClicked();

        // The result of this wait is not asserted; if the reply never arrives, the assertions
        // below fail instead.
        Until.idle(() -> viewModel.getItems().getValue().size() == 2);
        // Item 0 is the command as typed, and item 1 is the assistant's reply.
        assertEquals("open the garage", ((TextViewData) viewModel.getItems().getValue().get(0).getValue()).getText());
        assertEquals("Amazon Alexa: Sorry, I can't do \"open the garage\"", ((TextViewData) viewModel.getItems().getValue().get(1).getValue()).getText());
    }
}
