/*
 * Holds the views of the schedule fragment layout and the TimerScheduleViewModel it is bound to. A
 * concrete binding extends it by implementing setViewModel and passing in the views. The
 * constructor only stores those view references. The static inflate methods inflate
 * R.layout.schedule_fragment and return the binding that the data binding library creates for it.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.lordemex.android.R;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public final ImageView iconImageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final ImageView addImageView;

  public final TextView addText;

  public final ImageView deleteImageView;

  public final TextView deleteText;

  public final ImageView editImageView;

  public final TextView editText;

  /**
   * This is the binding of an included layout, not a view.
   */
  public final ScheduleBackTitleBarBinding backTitleBar;

  public final ImageView saveImageView;

  public final TextView saveText;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected TimerScheduleViewModel viewModel;

  protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView iconImageView, TextView titleText, TextView subtitleText,
      Button actionButton, ImageView addImageView, TextView addText, ImageView deleteImageView,
      TextView deleteText, ImageView editImageView, TextView editText,
      ScheduleBackTitleBarBinding backTitleBar, ImageView saveImageView, TextView saveText) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImageView = iconImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.addImageView = addImageView;
    this.addText = addText;
    this.deleteImageView = deleteImageView;
    this.deleteText = deleteText;
    this.editImageView = editImageView;
    this.editText = editText;
    this.backTitleBar = backTitleBar;
    this.saveImageView = saveImageView;
    this.saveText = saveText;
  }

  public abstract void setViewModel(TimerScheduleViewModel viewModel);

  public static ScheduleFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflateInternal(inflater, R.layout.schedule_fragment, null, false, _bindingComponent);
  }
}
