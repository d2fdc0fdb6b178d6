/*
 * Holds typed references to the views of a layout with four rows and two Buttons. Each row is a
 * LinearLayout paired with an ImageView and a TextView. The abstract class only stores views that
 * a subclass passes in.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowsBinding extends ViewDataBinding {
  public final Button buttonOne;

  public final Button buttonTwo;

  public final ImageView vacationIv;

  public final ImageView awayIv;

  public final ImageView nightIv;

  public final ImageView homeIv;

  public final TextView vacationTv;

  public final TextView awayTv;

  public final TextView nightTv;

  public final TextView homeTv;

  public final LinearLayout rowFour;

  public final LinearLayout rowOne;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  /**
   * The positional parameters are renamed when they are stored. The row-one icon and label become
   * awayIv and awayTv, row two becomes the home fields, row three the night fields and row four
   * the vacation fields. A subclass must pass its views in this order for each field to point at
   * the intended row.
   */
  protected ButtonRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, LinearLayout rowOne, TextView labelOne, Button buttonOne,
      Button buttonTwo, ImageView iconTwo, LinearLayout rowTwo, TextView labelTwo,
      ImageView iconThree, LinearLayout rowThree, TextView labelThree, ImageView iconFour,
      LinearLayout rowFour, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayIv = iconOne;
    this.rowOne = rowOne;
    this.awayTv = labelOne;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.homeIv = iconTwo;
    this.rowTwo = rowTwo;
    this.homeTv = labelTwo;
    this.nightIv = iconThree;
    this.rowThree = rowThree;
    this.nightTv = labelThree;
    this.vacationIv = iconFour;
    this.rowFour = rowFour;
    this.vacationTv = labelFour;
  }
}
