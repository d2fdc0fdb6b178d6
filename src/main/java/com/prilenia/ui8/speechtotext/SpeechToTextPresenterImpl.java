/*
 * Turns speech recognizer callbacks into dialog updates and sends the recognized text to the
 * backend as a command for one device. Recognizer events switch the mic icon, toast error messages
 * and pass the first result to the view. sendCommand strips a final period, builds a
 * SendAbstractCommand addressed through the device's voi_control state, runs it asynchronously,
 * and shows either the returned text or an error message. Recognizer callbacks and the returned
 * text reach the view only while isStarted() holds.
 */
package com.prilenia.ui8.speechtotext;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.util.Logger;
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
 * MVP Presenter.
 * Contain mostly logic that sends commands to the backend.
 **/
public final class SpeechToTextPresenterImpl extends BasePresenter<SpeechToTextView> implements
    SpeechToTextPresenter {

  /**
   * Supplies the primary key and the voi_control state that buildSendCommand uses to address each
   * command.
   */
  private final HttpDevice device;

  public SpeechToTextPresenterImpl(SpeechToTextView view, HttpDevice device) {
    super(view);
    this.device = device;
  }

  @Override
  public void sendCommand(String text) {
    StringBuilder valueCommand = new StringBuilder("");

    // Drop a trailing period from the recognized text.
    int endSeparatorIndex = text.length();
    // Only text longer than two characters is trimmed: "lights on." becomes "lights on", while
    // "a." is sent unchanged.
    if (endSeparatorIndex > 2) {
      int startT = endSeparatorIndex - 1;
      String lastChar = text.substring(startT);
      if (Intrinsics.areEqual(lastChar, ".")) {
        String trimmed = text.substring(0, startT);
        valueCommand.append(trimmed);
      } else {
        valueCommand.append(text);
      }
    } else {
      valueCommand.append(text);
    }

    String stringCommand = valueCommand.toString();
    SpeechToTextPresenterImpl presenter = this;
    SendAbstractCommand command = presenter.buildSendCommand(stringCommand);
    // addDisposable ties the subscription to the presenter's disposables. onErrorReturn turns
    // failures into an empty status, so the success handler runs for failures too. printStackTrace
    // only sees errors raised after that point.
    addDisposable(
        new
        SendAbstractCommandCall(command)
            .execute()
            .onErrorReturn(throwable -> handleCommandError(presenter, throwable))
            .subscribe(presenter::handleStatusResponse, Throwable::printStackTrace)
    );
    this.presenterView.showSendingProgress();
  }

  /**
   * Walks capabilities, text command, variables and text, stopping silently at the first null. It
   * shows the backend's text only while the presenter is started.
   */
  private void handleStatusResponse(StatusSendAbstractCommand statusSendAbstractCommand) {
    Capability capability = statusSendAbstractCommand.getCapabilities();
    if (capability != null) {
      Variables variable = capability.getTextCommand();
      if (variable != null) {
        Value values = variable.getVariables();
        if (values != null) {
          String text = values.getText();
          if (text != null) {
            if (isStarted()) {
              presenterView.showRecognizedText(text);
            }
          }
        }
      }
    }
  }

  private static StatusSendAbstractCommand handleCommandError(SpeechToTextPresenterImpl presenter,
                                                       Throwable throwable) {

    boolean contains = false;

    String message = throwable.getMessage();
    if (message != null) {
      // ignoreCase is false, which makes no difference for digits. Any message containing "500",
      // such as "HTTP 500", selects the server error string.
      contains =
          StringsKt.contains((CharSequence) message, (CharSequence) "500", false);
    }

    if ((contains)) {
      presenter.showMessage(R.string.ui7_generic_update_500_server_error);
    } else {
      String mensage = throwable.getMessage();
      if (mensage != null) {
        // Any other message is shown as raw text in the dialog, and a null message shows nothing.
        presenter.showRecognizedTextIfAttached(mensage);
      }
    }

    // Returning a status built from nulls lets the stream end through handleStatusResponse rather
    // than the error consumer.
    return new StatusSendAbstractCommand(null, null);
  }

  public SendAbstractCommand buildSendCommand(String commandValue) {
    String deviceId = "";

    // The device primary key is always used. The device id falls back to the empty string when the
    // voi_control group, its return state or that state's value is absent.
    String devicePk = device.idPK;
    Map<String, HttpDeviceState> map = device.states.get("voi_control");
    if (map != null) {
      HttpDeviceState state = map.get("return");
      if (state != null) {
        if (state.value != null) {
          deviceId = state.value;
        }
      }
    }
    // Every command is named text_command with action send, and it carries the spoken text as its
    // parameter.
    Parameters parameters = new Parameters(commandValue, "");
    return new SendAbstractCommand(devicePk, deviceId, "text_command",
        "send", parameters, "");
  }

  @Override
  public void onDismissRequested() {
    presenterView.hideSpeechDialog();
  }

  @Override
  public void onEndOfSpeech() {
    // The recognizer callbacks touch the UI only while the presenter is started, so recognizer
    // events that arrive when it is not started are ignored.
    if (isStarted()) {
      Logger.toaster.show("finished listening");
      presenterView.setMicIcon(R.drawable.camera_mic_default);
    }
  }

  @Override
  public void onReadyForSpeech(Bundle params) {
    if (isStarted()) {
      presenterView.setMicIcon(R.drawable.icon_mic_recording);
    }
  }

  @Override
  public void onError(int error) {
    int resultMessage = R.string.ui8_speech_recognition_failed;
    // Audio, client, network timeout and server errors keep the generic failure string. Codes not
    // listed fall to default and get the didn't-understand string.
    switch (error) {
      case SpeechRecognizer.ERROR_AUDIO:
      case SpeechRecognizer.ERROR_CLIENT:
        break;
      case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
        resultMessage = R.string.ui8_insufficient_permissions;
        break;
      case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
        break;
      case SpeechRecognizer.ERROR_NETWORK:
        resultMessage = R.string.ui8_network_error;
        break;
      case SpeechRecognizer.ERROR_NO_MATCH:
        resultMessage = R.string.ui8_no_match_please_try_again;
        break;
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        resultMessage = R.string.ui8_recognition_service_busy;
        break;
      case SpeechRecognizer.ERROR_SERVER:
        break;
      case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
        resultMessage = R.string.ui8_no_speech_input;
        break;
      default:
        resultMessage = R.string.ui8_didnt_understand_please_try_again;
        break;
    }
    if (isStarted()) {
      Logger.toaster.show(resultMessage);
      presenterView.setMicIcon(R.drawable.camera_mic_default);
    }
  }

  @Override
  public void onBeginningOfSpeech() {

  }

  @Override
  public void onRmsChanged(float rmsdB) {

  }

  @Override
  public void onBufferReceived(byte[] buffer) {

  }

  @Override
  public void onPartialResults(Bundle partialResults) {

  }

  @Override
  public void onEvent(int eventType, Bundle params) {

  }

  @Override
  public void onResults(@NonNull Bundle bundle) {
    handleResults(bundle);
  }

  private void showRecognizedTextIfAttached(String text) {
    if (isStarted()) {
      presenterView.showRecognizedText(text);
    }

  }

  private void handleResults(Bundle bundle) {
    // Only the first recognition entry goes to the view. A null list or a presenter that is not
    // started leaves the view unchanged.
    ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    if (results != null && isStarted()) {
      presenterView.setFirstResult(results.get(0));
    }

  }
}
