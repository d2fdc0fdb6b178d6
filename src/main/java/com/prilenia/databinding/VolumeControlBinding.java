/*
 * Base binding for a volume control: an ImageView and a SeekBar fixed at construction, with no
 * binding variable. Static inflate methods build it from the volume_control layout under a given
 * parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class VolumeControlBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final SeekBar seekBar;

  protected VolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.seekBar = seekBar;
  }

  public static VolumeControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumeControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Whether the root is added to the parent follows attachToRoot. The cast holds only if the
    // layout maps to a subclass of this type.
    return (VolumeControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.volume_control, root, attachToRoot, component);
  }
}
