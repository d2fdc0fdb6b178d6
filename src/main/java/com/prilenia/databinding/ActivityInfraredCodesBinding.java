/*
 * Holds the views of an infrared codes list screen: an add button, the recycler for the codes and
 * an included back bar row binding, all fixed when the subclass constructs it. The bindable
 * mCodesList field is written by the subclass's setCodesList, which accepts null.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel;

public abstract class ActivityInfraredCodesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView codesRecycler;

  @NonNull
  public final ItemRowBinding backBar;

  @Bindable
  protected InfraredCodesViewModel mCodesList;

  protected ActivityInfraredCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, RecyclerView codesRecycler, ItemRowBinding backBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.codesRecycler = codesRecycler;
    this.backBar = backBar;
  }

  public abstract void setCodesList(@Nullable InfraredCodesViewModel codesList);
}
