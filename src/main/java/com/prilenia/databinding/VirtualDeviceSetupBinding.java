/*
 * Gives typed access to the views of a virtual device setup screen: option rows built from
 * layouts, radio buttons, an icon and texts, along with a title, a subtitle, five dividers and a
 * next button. It declares the abstract setSetup for the bindable setup view model, so a concrete
 * subclass decides how the model reaches these views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel;

public abstract class VirtualDeviceSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The rows are not uniform. Options four and five have only a text view, option two has an icon
   * but no radio button, and only options one and three have radio buttons.
   */
  @NonNull
  public final TextView optionFiveText;

  @NonNull
  public final TextView optionFourText;

  @NonNull
  public final ConstraintLayout optionOneLayout;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final ConstraintLayout optionThreeLayout;

  @NonNull
  public final RadioButton optionThreeRadio;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final ImageView optionTwoIcon;

  @NonNull
  public final ConstraintLayout optionTwoLayout;

  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * setSetup accepts null, so this field may be empty. Its DeviceSetupViewModel type comes from
   * the virtual devices package, not the learning mode one used by SecondaryDeviceSetupBinding.
   */
  @Bindable
  protected DeviceSetupViewModel mSetup;

  /**
   * Arguments are positional and do not follow field order. Option texts four and five come first,
   * option three's layout, radio and text sit near the end, and titleText is last. With so many
   * TextView and View parameters, a misordered call still compiles but binds the wrong widgets.
   */
  protected VirtualDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionFiveText, TextView optionFourText, ConstraintLayout optionOneLayout,
      RadioButton optionOneRadio, TextView optionOneText, ConstraintLayout optionTwoLayout,
      ImageView optionTwoIcon, TextView optionTwoText, Button nextButton, View divider1,
      View divider2, View divider3, View divider4, View divider5, TextView subtitleText,
      ConstraintLayout optionThreeLayout, RadioButton optionThreeRadio, TextView optionThreeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionFiveText = optionFiveText;
    this.optionFourText = optionFourText;
    this.optionOneLayout = optionOneLayout;
    this.optionOneRadio = optionOneRadio;
    this.optionOneText = optionOneText;
    this.optionTwoLayout = optionTwoLayout;
    this.optionTwoIcon = optionTwoIcon;
    this.optionTwoText = optionTwoText;
    this.nextButton = nextButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.subtitleText = subtitleText;
    this.optionThreeLayout = optionThreeLayout;
    this.optionThreeRadio = optionThreeRadio;
    this.optionThreeText = optionThreeText;
    this.titleText = titleText;
  }

  public abstract void setSetup(@Nullable DeviceSetupViewModel setup);
}
