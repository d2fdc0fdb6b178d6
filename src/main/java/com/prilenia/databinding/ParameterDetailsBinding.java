/*
 * Exposes the views of a parameter details screen: a container, an icon, a title, a save button, a
 * general section control view and a nested back title bar binding. It also holds a bindable
 * details view model. The setter setDetails is abstract, so a concrete subclass decides how the
 * model reaches the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterGeneralSectionView;

public abstract class ParameterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ParameterGeneralSectionView controlView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * backBar is the binding of an included layout rather than a view, so the widgets of the back
   * title bar are reached through this object.
   */
  @NonNull
  public final LayoutBackTitleBarBinding backBar;

  /**
   * setDetails accepts null, so this field may hold no model while the layout is on screen, and
   * any code reading it must allow for that.
   */
  @Bindable
  protected DefaultParameterDetailsViewModel mDetails;

  protected ParameterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, ParameterGeneralSectionView controlView,
      Button saveButton, TextView titleText, LayoutBackTitleBarBinding backBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.controlView = controlView;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.backBar = backBar;
  }

  public abstract void setDetails(@Nullable DefaultParameterDetailsViewModel details);
}
