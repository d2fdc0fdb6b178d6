/*
 * Holds typed references to a voice enrollment screen's action button, status text and status
 * icon. It declares setEnrollment for the bindable presenter, which a concrete subclass must
 * implement.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenter;

public abstract class VoiceEnrollmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * setEnrollment accepts null, so this presenter may be absent, and any code reading the field
   * must handle that case.
   */
  @Bindable
  protected EnrollmentPresenter enrollment;

  protected VoiceEnrollmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView statusText, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  public abstract void setEnrollment(@Nullable EnrollmentPresenter enrollment);
}
