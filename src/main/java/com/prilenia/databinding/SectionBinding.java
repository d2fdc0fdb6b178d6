/*
 * Abstract data binding base for a section layout with a header layout, title and subtitle texts,
 * action and more buttons, a content layout and an emptyView text, bound to an
 * UpdateFirmwareViewModel. A subclass implements setViewModel and passes the seven views by
 * position; this constructor only stores them.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel;

public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final TextView emptyView;

  @Bindable
  protected UpdateFirmwareViewModel viewModel;

  /**
   * Order is header, action button, content, title, subtitle, more button, empty view; the two
   * Buttons, the two LinearLayouts and the three TextViews share types, so a swapped argument
   * still compiles.
   */
  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, Button actionButton, LinearLayout contentLayout,
      TextView titleView, TextView subtitleView, Button moreButton, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.moreButton = moreButton;
    this.emptyView = emptyView;
  }

  /**
   * The subclass stores the model in viewModel and marks the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable UpdateFirmwareViewModel viewModel);
}
