/*
 * Abstract binding base that holds typed references to a layout's guidelines, icon, continue
 * button and four text views, plus a slot for a `ConnectionDoneViewModel`. The constructor only
 * stores the views, and any binding logic belongs to subclasses.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel;

public abstract class ConnectionDoneBinding extends ViewDataBinding {

  /**
   * No setter for this field is declared here, so it is assigned only by subclass code.
   */
  protected ConnectionDoneViewModel mViewModel;
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  public final ImageView icon;
  public final Button continueButton;
  public final Guideline guidelineTop;
  public final Guideline guidelineBottom;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView footerText;

  protected ConnectionDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline guidelineStart, Guideline guidelineEnd, ImageView icon, Button continueButton
      , Guideline guidelineTop, Guideline guidelineBottom, TextView titleText, TextView subtitleText
      , TextView detailText, TextView footerText) {
    // The local field count goes to `ViewDataBinding` as the number of observable slots a subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.icon = icon;
    this.continueButton = continueButton;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }



}
