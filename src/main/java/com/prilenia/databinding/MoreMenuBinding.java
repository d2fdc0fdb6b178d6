/*
 * Abstract data-binding base for a more-menu screen that exposes two RecyclerViews, a ScrollView,
 * top and bottom divider views and a nested header binding as final fields set once by the
 * constructor. The menu view model is held in a protected field and arrives through the abstract
 * setState.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.moremenu.MoreMenuViewModel;

public abstract class MoreMenuBinding extends ViewDataBinding {
  protected MoreMenuViewModel state;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * This is a binding object for the header, not a view, so the header's own views are reached
   * through it.
   */
  public final MenuTitleBarBinding header;

  public final RecyclerView secondaryRecyclerView;

  protected MoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ScrollView scrollView, View topDivider, View bottomDivider,
      MenuTitleBarBinding header, RecyclerView secondaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.header = header;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  public abstract void setState(@Nullable MoreMenuViewModel state);
}
