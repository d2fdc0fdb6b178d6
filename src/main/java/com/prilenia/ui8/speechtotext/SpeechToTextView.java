/*
 * View contract the speech-to-text presenter drives: closing the dialog, showing text, switching
 * the mic icon and showing send progress.
 */
package com.prilenia.ui8.speechtotext;

import androidx.annotation.DrawableRes;

import com.prilenia.presenter.MainView;

public interface SpeechToTextView extends MainView {

  /**
   * Requests the dialog to close.
   */
  void hideSpeechDialog();

  void showRecognizedText(String text);

  void setMicIcon(@DrawableRes int icon);

  void setFirstResult(String result);

  void showSendingProgress();
}
