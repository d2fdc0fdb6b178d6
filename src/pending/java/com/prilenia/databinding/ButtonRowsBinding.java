package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base with four icon/label rows and two buttons. It has no variables, so it only gives
 * typed access to the views.
 */
public abstract class ButtonRowsBinding extends ViewDataBinding {
  public final Button buttonOne;

  public final Button buttonTwo;

  public final ImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final LinearLayout rowFour;

  public final LinearLayout rowOne;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  /**
   * Parameters interleave icon, row and label for each row. Mixing the order would still
   * type-check for same-typed views.
   */
  protected ButtonRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, LinearLayout rowOne, TextView labelOne, Button buttonOne,
      Button buttonTwo, ImageView iconTwo, LinearLayout rowTwo, TextView labelTwo,
      ImageView iconThree, LinearLayout rowThree, TextView labelThree, ImageView iconFour,
      LinearLayout rowFour, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.rowOne = rowOne;
    this.labelOne = labelOne;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.iconTwo = iconTwo;
    this.rowTwo = rowTwo;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.rowThree = rowThree;
    this.labelThree = labelThree;
    this.iconFour = iconFour;
    this.rowFour = rowFour;
    this.labelFour = labelFour;
  }
}
