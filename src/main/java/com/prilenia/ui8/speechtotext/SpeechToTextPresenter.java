package com.prilenia.ui8.speechtotext;

import android.speech.RecognitionListener;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Also a RecognitionListener, so the speech recognizer reports its events straight to the
 * presenter.
 */
public interface SpeechToTextPresenter extends PresenterLifecycle, RecognitionListener {

  /**
   * Do the parsing of the text and send a command to the backend.
   */
  void sendCommand(String text);

  /**
   * Callback invoked when the user wants to exit the dialog.
   */
  void onDismissRequested();

}
