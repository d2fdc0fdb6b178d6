/*
 * Holds typed references to the views of the access point selection layout and a bindable
 * NetworkSelectionViewModel, whose setter a concrete subclass supplies. The static inflate methods
 * build the view tree from the fragment layout with no parent and return the binding typed as this
 * class.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settings.network.ap.selection.NetworkSelectionViewModel;
import com.lordemex.android.R;

/**
 * Base binding for selecting an access point; toolbar is an included title bar binding, not a
 * plain view.
 */
public abstract class AccessPointSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ScheduleBackTitleBarBinding toolbar;

  @Bindable
  protected NetworkSelectionViewModel viewModel;

  /**
   * Hands the root and the local observable field count to ViewDataBinding, then stores the child
   * views that the subclass has already resolved.
   */
  protected AccessPointSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, ScheduleBackTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NetworkSelectionViewModel viewModel);

  @NonNull
  public static AccessPointSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
    // params and the caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_access_point_selection, null, false, component);
  }
}
