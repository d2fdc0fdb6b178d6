/*
 * Abstract binding base that keeps the settings screen's views and a ZwaveSettingsViewModel in
 * mViewModel, set through the abstract setViewModel. It stores both the footer LinearLayout and
 * footerLayout, so code can reach the container view and the child binding's own views separately.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.ui8.zwavesettings.ZwaveSettingsViewModel;

/**
 * Binding for a settings screen: a device list with an add button, an empty state with title,
 * subtitle and hint text, and a footer that holds an included LayoutBackTitleBarBinding.
 */
public abstract class ZWaveSettingsBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final LinearLayout emptyState;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final RecyclerView devicesList;

  public final LinearLayout footer;

  /**
   * This is a child binding, not a view; the title bar's views are reached through its own fields.
   */
  public final LayoutBackTitleBarBinding footerLayout;

  /**
   * Subclasses store the current view model here; the base class never reads it.
   */
  protected ZwaveSettingsViewModel mViewModel;

  protected ZWaveSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, LinearLayout emptyState, TextView titleText,
      TextView subtitleText, TextView hintText, RecyclerView devicesList, LinearLayout footer,
      LayoutBackTitleBarBinding footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.devicesList = devicesList;
    this.footer = footer;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(ZwaveSettingsViewModel viewModel);
}
