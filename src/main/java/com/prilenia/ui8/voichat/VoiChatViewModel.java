/*
 * Runs a text chat with a device. Typed or spoken text is added to the list as a user item, then
 * sent as a text command built from the device's state, and any reply text comes back as a reply
 * item. As a speech recognition listener it toggles the mic and listening flags and appends
 * recognized words to the input. LiveData and observable fields carry the list, input, color and
 * mic state to the screen. setDevice must be called before sending, or no command is built.
 */
package com.prilenia.ui8.voichat;

import android.app.Application;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.Editable;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.cloud.voi.Capability;
import com.lordemex.data.service.mios.models.cloud.voi.Parameters;
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand;
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand;
import com.lordemex.data.service.mios.models.cloud.voi.Value;
import com.lordemex.data.service.mios.models.cloud.voi.Variables;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.usecases.virtual.SendAbstractCommandCall;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Voi chat view model.
 */
public final class VoiChatViewModel extends BaseViewModel implements RecognitionListener {
    /**
     * Set through setDevice. While it is null, buildCommand returns null and sendCommand sends
     * nothing.
     */
    private HttpDevice device;
    /**
     * Rows with equal types count as the same row, and areContentsTheSame then compares type and
     * value through equals.
     */
    private final DiffUtil.ItemCallback<VoiChatItem<?>> diffCallback = new DiffUtil.ItemCallback<VoiChatItem<?>>() {
        @Override
        public boolean areItemsTheSame(VoiChatItem<?> oldItem, VoiChatItem<?> newItem) {
            return oldItem.getType() == newItem.getType();
        }

        @Override
        public boolean areContentsTheSame(VoiChatItem<?> oldItem, VoiChatItem<?> newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Starts as an empty list. addItem appends to this same list instance.
     */
    private final MutableLiveData<ArrayList<VoiChatItem<?>>> items = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> inputText = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> resultReady = new MutableLiveData<>();
    private final ObservableField<Integer> textColor = new ObservableField<>();
    private final MutableLiveData<Boolean> isSending = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isIdle = new MutableLiveData<>();
    /**
     * Starts true. It is cleared when the recognizer is ready and set again on results, on error
     * and in resetMic.
     */
    private final ObservableField<Boolean> micEnabled = new ObservableField<>(true);
    private final MutableLiveData<Boolean> isListening = new MutableLiveData<>(false);

    public VoiChatViewModel(Application application) {
        super(application);
    }

    /**
     * Appends to the current list object and sets it again so observers are notified. The fresh
     * list is used only when the value is null.
     */
    private final void addItem(VoiChatItem<?> item) {
        ArrayList<VoiChatItem<?>> list = new ArrayList<>();
        ArrayList<VoiChatItem<?>> current = this.items.getValue();
        if (current != null) {
            list = current;
        }
        list.add(item);
        this.items.setValue(list);
    }

    /**
     * Returns null when no device is set. The return value comes from the "return" state under
     * "voi_control" and stays empty when that map, state or value is missing. For example, a
     * device without voi_control states yields a command with its id and an empty return value.
     */
    private final SendAbstractCommand buildCommand(String commandText) {
        SendAbstractCommand sendAbstractCommand = null;
        HttpDevice it = this.device;
        if (it != null) {
            String deviceId = it.idPK;
            String returnValue = "";
            Map<String, HttpDeviceState> map = it.states.get("voi_control");
            if (map != null) {
                HttpDeviceState httpDeviceState = map.get("return");
                if (httpDeviceState != null && httpDeviceState.value != null) {
                    returnValue = httpDeviceState.value;
                }
            }
            // The target and type parameters are passed as their defaults, "".
            sendAbstractCommand = new SendAbstractCommand(deviceId, returnValue, "text_command", "send", new Parameters(commandText, ""), "");
        }
        return sendAbstractCommand;
    }

    private void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * Adds a reply item of type 1 only when the capabilities, text command, variables and text are
     * all present. Otherwise the list is left unchanged.
     */
    private void handleCommandStatus(StatusSendAbstractCommand statusSendAbstractCommand) {
        Value variables;
        Capability capabilities = statusSendAbstractCommand.getCapabilities();
        if (capabilities != null) {
            Variables textCommand = capabilities.getTextCommand();
            String text = (textCommand == null || (variables = textCommand.getVariables()) == null) ? null : variables.getText();
            if (!(text == null)) {
                addItem(new VoiChatItem<>(1, new TextViewData(text)));
            }
        }
    }

    /**
     * Does nothing when the input is null or no command can be built. Errors from the call become
     * an empty status through handleSendError before reaching handleCommandStatus.
     */
    private final void sendCommand() {
        String text = this.inputText.getValue();
        if (!(text == null)) {
            SendAbstractCommand buildCommand = buildCommand(text);
            if (buildCommand != null) {
                new SendAbstractCommandCall(buildCommand).execute()
                        .onErrorReturn(error -> handleSendError(this, error))
                        .subscribe(this::handleCommandStatus, Throwable::printStackTrace);
            }
        }
    }

    /**
     * A message containing "500" shows the fixed response-error string, and any other non-null
     * message is shown as is. A null message shows nothing. In every case an empty status is
     * returned so the stream continues.
     */
    private static StatusSendAbstractCommand handleSendError(VoiChatViewModel viewModel, Throwable it) {
        String message = it.getMessage();
        if (message != null && StringsKt.contains(message, "500", false)) {
            viewModel.showError(R.string.ui8_error_response_voi);
        } else {
            String otherMessage = it.getMessage();
            if (otherMessage != null) {
                viewModel.showErrorMessage(otherMessage);
            }
        }
        return new StatusSendAbstractCommand(null, null);
    }

    public final MutableLiveData<ArrayList<VoiChatItem<?>>> getItems() {
        return this.items;
    }

    public final ObservableField<Integer> getTextColor() {
        return this.textColor;
    }

    public final MutableLiveData<String> getInputText() {
        return this.inputText;
    }

    public final DiffUtil.ItemCallback<VoiChatItem<?>> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<Boolean> getIsIdle() {
        return this.isIdle;
    }

    public final MutableLiveData<Boolean> getIsSending() {
        return this.isSending;
    }

    public final ObservableField<Boolean> getMicEnabled() {
        return this.micEnabled;
    }

    public final MutableLiveData<Boolean> getResultReady() {
        return this.resultReady;
    }

    public final MutableLiveData<Boolean> getIsListening() {
        return isListening;
    }

    /**
     * Only sets isSending to true; nothing in this class sets it back.
     */
    public final void markSending() {
        this.isSending.setValue(true);
    }

    /**
     * Null and empty input are ignored. The order matters: the user item is added and the command
     * is sent while the input still holds the text, and only then is it cleared. Clearing first
     * would send an empty command.
     */
    public final void onSendClicked() {
        boolean isEmpty;
        String text = this.inputText.getValue();
        if (text == null) {
            isEmpty = true;
        } else {
            isEmpty = text.length() == 0;
        }
        if (!isEmpty) {
            addItem(new VoiChatItem<>(0, new TextViewData(String.valueOf(this.inputText.getValue()))));
            sendCommand();
            this.inputText.setValue("");
        }
    }

    /**
     * Returns the mic to its idle, enabled and not-listening state.
     */
    public final void resetMic() {
        this.isIdle.setValue(true);
        this.micEnabled.set(true);
        this.isListening.setValue(false);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Disables the mic button while the recognizer is listening.
        this.micEnabled.set(false);
        this.isListening.setValue(true);
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] bytes) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Chooses a message string from the recognizer error code. Network timeout, audio, server and
     * client errors keep the generic recognition-failed message, and unknown codes get the
     * didn't-understand message. The mic is then enabled again.
     */
    @Override
    public void onError(int errorCode) {
        int messageId = R.string.ui8_speech_recognition_failed;
        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_AUDIO:
            case SpeechRecognizer.ERROR_SERVER:
            case SpeechRecognizer.ERROR_CLIENT:
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                messageId = R.string.ui8_network_error;
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                messageId = R.string.ui8_no_speech_input;
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                messageId = R.string.ui8_no_match_please_try_again;
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                messageId = R.string.ui8_recognition_service_busy;
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                messageId = R.string.ui8_insufficient_permissions;
                break;
            default:
                messageId = R.string.ui8_didnt_understand_please_try_again;
                break;
        }
        showError(messageId);
        this.micEnabled.set(true);
        this.isListening.setValue(false);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> candidates;
        // The mic is re-enabled first, so it recovers even when the bundle holds no candidates.
        this.micEnabled.set(true);
        this.isListening.setValue(false);
        if (results == null) {
            candidates = null;
        } else {
            candidates = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        }
        // Only the first candidate is used, appended after a space when input already exists. For
        // example, input "turn on" and result "lights" give "turn on lights".
        if (!(candidates == null)) {
            String current = this.inputText.getValue();
            StringBuilder sb = new StringBuilder(current == null ? "" : current);
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(candidates.get(0));
            this.inputText.setValue(sb.toString());
            // Tells the screen that recognized text is now in the input.
            setResultReady(true);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    public final void clearInput() {
        this.inputText.setValue("");
    }

    public final void setResultReady(boolean ready) {
        this.resultReady.setValue(Boolean.valueOf(ready));
    }

    /**
     * Gray when the text is empty and client color otherwise. A null Editable becomes "null"
     * through String.valueOf and so counts as non-empty.
     */
    public final void updateTextColor(Editable s) {
        if (Intrinsics.areEqual(String.valueOf(s), "")) {
            this.textColor.set(getColor(R.color.text_gray_color));
        } else {
            this.textColor.set(getColor(R.color.client_color));
        }
    }

    /**
     * Must be set before onSendClicked for a command to be sent.
     */
    public final void setDevice(HttpDevice httpDevice) {
        this.device = httpDevice;
    }
}
