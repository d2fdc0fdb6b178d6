/*
 * Base binding for the settings menu. It holds two included title bar bindings, a RecyclerView, a
 * ScrollView, two divider views and a SettingsViewModel, which a concrete subclass sets through
 * setViewModel. It has no inflate helpers of its own.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settingsmenu.SettingsViewModel;

public abstract class SettingsMenuBinding extends ViewDataBinding {
  /**
   * backTitleBar and headerBinding are bindings of included layouts, not views.
   */
  public final SettingsBackTitleBarBinding backTitleBar;

  public final View dividerView;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final View bottomDividerView;

  public final MenuTitleBarBinding headerBinding;

  protected SettingsViewModel viewModel;

  protected SettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsBackTitleBarBinding backTitleBar, View dividerView, RecyclerView recyclerView,
      ScrollView scrollView, View bottomDividerView, MenuTitleBarBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTitleBar = backTitleBar;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.bottomDividerView = bottomDividerView;
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);
}
