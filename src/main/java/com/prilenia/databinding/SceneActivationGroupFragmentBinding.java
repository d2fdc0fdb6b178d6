/*
 * Abstract base binding for the scene_activation_group_fragment layout. It holds public final
 * references to the layout's views, including a nested toolbar binding, plus the
 * ActivationGroupViewModel variable, and leaves setViewModel and all binding logic to a concrete
 * subclass. The static inflate methods build the binding through ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel;

public abstract class SceneActivationGroupFragmentBinding extends ViewDataBinding {

  // views
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final LinearLayout thirdLayout;

  public final LinearLayout fourthLayout;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ControlSwitch controlSwitch;

  public final TextView captionText;

  public final TextView hintText;

  public final ImageView iconImage;

  public final Button actionButton;

  public final EditText inputText;

  public final ImageView arrowImage;

  public final LinearLayout footerLayout;

  /**
   * A binding for an included layout rather than a plain view; that layout's own views are reached
   * through it.
   */
  public final ScheduleBackTitleBarBinding toolbarLayout;

  public final TextView emptyText;

  // variables
  protected ActivationGroupViewModel viewModel;

  // setters
  public abstract void setViewModel(ActivationGroupViewModel source);

  /**
   * _localFieldCount sizes the subclass's table of observed fields; the view arguments arrive
   * already cast from the subclass's mapped slots and are stored in the order they are assigned
   * below.
   */
  protected SceneActivationGroupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLayout,
      LinearLayout secondLayout, RecyclerView recyclerView,
      TextView titleText, LinearLayout thirdLayout,
      LinearLayout fourthLayout, TextView subtitleText,
      TextView valueText, ControlSwitch controlSwitch,
      TextView captionText, TextView hintText,
      ImageView iconImage, Button actionButton,
      EditText inputText, ImageView arrowImage,
      LinearLayout footerLayout, ScheduleBackTitleBarBinding toolbarLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.controlSwitch = controlSwitch;
    this.captionText = captionText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.emptyText = emptyText;
  }

  public static SceneActivationGroupFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the component set through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneActivationGroupFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root itself; the cast requires that the layout resolves to a subclass of this type.
    return (SceneActivationGroupFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.scene_activation_group_fragment, null, false, bindingComponent);
  }
}
