/*
 * Holds the observable state for the speech dialog layout, the displayed text and the mic icon
 * resource. It starts with empty text and the default mic icon.
 */
package com.prilenia.ui8.speechtotext;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lordemex.android.R;

public final class SpeechToTextViewModel {

  private final ObservableField<String> text;
  private final ObservableInt micIconRes;

  public SpeechToTextViewModel() {
    text = new ObservableField<>("");
    micIconRes = new ObservableInt(R.drawable.camera_mic_default);
  }

  public ObservableField<String> getText() {
    return text;
  }

  public ObservableInt getMicIconRes() {
    return micIconRes;
  }
}
