/*
 * Abstract data-binding base for a device-adding code-entry form. It keeps final references to the
 * form's title and message TextViews, five EditText fields, three LinearLayout containers, a
 * submit Button and the binding of an included toolbar, plus two protected slots for the actions
 * object and the view model. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and then stores each view, while the two objects arrive
 * only through the abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.security.s2.EnterCodeActions;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeViewModel;

public abstract class AddDeviceFormBinding extends ViewDataBinding {
  public final TextView formTitle;

  public final EditText formFieldOne;

  public final EditText formFieldTwo;

  public final EditText formFieldThree;

  public final EditText formFieldFour;

  public final EditText formFieldFive;

  public final LinearLayout formContainerOne;

  public final Button formSubmitButton;

  public final LinearLayout formContainerTwo;

  public final ToolbarBinding formIncludedLayout;

  public final LinearLayout formContainerThree;

  public final TextView formMessage;

  /**
   * Holds the EnterCodeActions object; the field names do not follow the setter names, so wire it
   * by type.
   */
  protected EnterCodeActions formViewModelTwo;

  protected EnterCodeViewModel formViewModelOne;

  /**
   * Views are stored exactly as passed, with no null checks; the five EditTexts share a type, so
   * swapping two of those arguments still compiles but binds the wrong field.
   */
  protected AddDeviceFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formTitle, EditText formFieldOne, EditText formFieldTwo, EditText formFieldThree,
      EditText formFieldFour, EditText formFieldFive, LinearLayout formContainerOne,
      Button formSubmitButton, LinearLayout formContainerTwo,
      ToolbarBinding formIncludedLayout, LinearLayout formContainerThree, TextView formMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formTitle = formTitle;
    this.formFieldOne = formFieldOne;
    this.formFieldTwo = formFieldTwo;
    this.formFieldThree = formFieldThree;
    this.formFieldFour = formFieldFour;
    this.formFieldFive = formFieldFive;
    this.formContainerOne = formContainerOne;
    this.formSubmitButton = formSubmitButton;
    this.formContainerTwo = formContainerTwo;
    this.formIncludedLayout = formIncludedLayout;
    this.formContainerThree = formContainerThree;
    this.formMessage = formMessage;
  }

  /**
   * The setter is named "first" but takes the EnterCodeActions type stored in formViewModelTwo.
   * Match the setter to the type, not to the field name.
   */
  public abstract void setFirstViewModel(EnterCodeActions firstViewModel);

  public abstract void setSecondViewModel(EnterCodeViewModel secondViewModel);
}
