/*
 * Abstract binding base for the form that creates or edits a virtual device. It keeps final
 * references to six icon ImageViews, several name, description and status TextViews, a bold title,
 * four ConstraintLayout sections, three Guidelines, five divider Views, a name EditText, a save
 * Button and a LinearLayout container. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and stores each view. The edit model arrives only
 * through the abstract setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.BoldTextView;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.EditVirtualDeviceViewModel;

public abstract class VirtualDeviceFormBinding extends ViewDataBinding {
  public final ImageView deviceIconOne;

  public final TextView deviceNameOne;

  public final ImageView deviceIconTwo;

  public final TextView deviceNameTwo;

  public final ImageView deviceIconThree;

  public final TextView deviceNameThree;

  public final TextView deviceNameFour;

  public final ConstraintLayout deviceLayoutOne;

  public final TextView deviceNameFive;

  public final ConstraintLayout deviceLayoutTwo;

  public final ImageView deviceIconFour;

  public final TextView deviceNameSix;

  public final Guideline guidelineOne;

  public final Guideline guidelineTwo;

  public final Guideline guidelineThree;

  public final EditText deviceNameInput;

  public final Button deviceSaveButton;

  public final View deviceDividerOne;

  public final View deviceDividerTwo;

  public final View deviceDividerThree;

  public final View deviceDividerFour;

  public final View deviceDividerFive;

  public final TextView deviceDescription;

  public final ConstraintLayout deviceLayoutThree;

  public final TextView deviceStatusText;

  public final ConstraintLayout deviceLayoutFour;

  public final BoldTextView deviceTitleText;

  public final LinearLayout deviceContainer;

  public final ImageView deviceIconFive;

  public final ImageView deviceIconSix;

  /**
   * Stays null until an implementing class stores a model, so code reading it must handle that
   * case.
   */
  protected EditVirtualDeviceViewModel viewModel;

  /**
   * Thirty views are passed in a fixed order, and several types repeat (six ImageViews, eight
   * plain TextViews, four ConstraintLayouts, three Guidelines, five Views), so an argument shifted
   * among its own type compiles yet binds the wrong field.
   */
  protected VirtualDeviceFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIconOne, TextView deviceNameOne, ImageView deviceIconTwo,
      TextView deviceNameTwo, ImageView deviceIconThree, TextView deviceNameThree,
      TextView deviceNameFour, ConstraintLayout deviceLayoutOne, TextView deviceNameFive,
      ConstraintLayout deviceLayoutTwo, ImageView deviceIconFour, TextView deviceNameSix,
      Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
      EditText deviceNameInput, Button deviceSaveButton, View deviceDividerOne, View deviceDividerTwo,
      View deviceDividerThree, View deviceDividerFour, View deviceDividerFive,
      TextView deviceDescription, ConstraintLayout deviceLayoutThree, TextView deviceStatusText,
      ConstraintLayout deviceLayoutFour, BoldTextView deviceTitleText, LinearLayout deviceContainer,
      ImageView deviceIconFive, ImageView deviceIconSix) {
    // The superclass records the root and observed-field count first; the view fields below are
    // final, assigned once, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIconOne = deviceIconOne;
    this.deviceNameOne = deviceNameOne;
    this.deviceIconTwo = deviceIconTwo;
    this.deviceNameTwo = deviceNameTwo;
    this.deviceIconThree = deviceIconThree;
    this.deviceNameThree = deviceNameThree;
    this.deviceNameFour = deviceNameFour;
    this.deviceLayoutOne = deviceLayoutOne;
    this.deviceNameFive = deviceNameFive;
    this.deviceLayoutTwo = deviceLayoutTwo;
    this.deviceIconFour = deviceIconFour;
    this.deviceNameSix = deviceNameSix;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.deviceNameInput = deviceNameInput;
    this.deviceSaveButton = deviceSaveButton;
    this.deviceDividerOne = deviceDividerOne;
    this.deviceDividerTwo = deviceDividerTwo;
    this.deviceDividerThree = deviceDividerThree;
    this.deviceDividerFour = deviceDividerFour;
    this.deviceDividerFive = deviceDividerFive;
    this.deviceDescription = deviceDescription;
    this.deviceLayoutThree = deviceLayoutThree;
    this.deviceStatusText = deviceStatusText;
    this.deviceLayoutFour = deviceLayoutFour;
    this.deviceTitleText = deviceTitleText;
    this.deviceContainer = deviceContainer;
    this.deviceIconFive = deviceIconFive;
    this.deviceIconSix = deviceIconSix;
  }

  /**
   * The subclass implements this and stores the model in viewModel.
   */
  public abstract void setViewModel(EditVirtualDeviceViewModel viewModel);
}
