/*
 * Abstract binding for one sound setting row, exposing its check box, title and separator views as
 * final fields set once in the constructor. A SoundItemViewData is held in viewModel for
 * subclasses, which supply setViewModel to bind it to the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.soundsettings.SoundItemAdapter.SoundItemViewData;

public abstract class SoundSettingItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  protected SoundItemViewData viewModel;

  protected SoundSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable SoundItemViewData viewModel);
}
