/*
 * Abstract binding for the broadlink code selection layout, holding final references to the code
 * list, the save button and the included toolbar binding. setViewModel is left to the concrete
 * class, and both inflate methods end in ViewDataBinding.inflateInternal. The one-argument inflate
 * supplies the default DataBindingComponent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeViewModel;
import com.lordemex.android.R;

public abstract class BroadlinkCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView broadlinkCodeList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScheduleBackTitleBarBinding includedToolbar;

  protected BroadlinkCodeViewModel viewModel;

  protected BroadlinkCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView broadlinkCodeList, Button saveButton, ScheduleBackTitleBarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadlinkCodeList = broadlinkCodeList;
    this.saveButton = saveButton;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setViewModel(@Nullable BroadlinkCodeViewModel viewModel);

  @NonNull
  public static BroadlinkCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadlinkCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<BroadlinkCodeFragmentBinding>inflateInternal(inflater, R.layout.scene_select_broadlink_code_fragment, null, false, component);
  }
}
