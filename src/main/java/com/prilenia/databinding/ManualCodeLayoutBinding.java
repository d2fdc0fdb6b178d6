/*
 * Exposes the views of a manual code entry layout: one edit text plus five pairs of a background
 * view and a label, one pair for each digit position. The constructor only stores the views it is
 * handed, and the two static inflate overloads create an instance from the manual_code_layout
 * resource, with the shorter overload supplying the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class ManualCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final View digitBackground1;

  @NonNull
  public final TextView digitLabel1;

  @NonNull
  public final View digitBackground2;

  @NonNull
  public final TextView digitLabel2;

  @NonNull
  public final View digitBackground3;

  @NonNull
  public final TextView digitLabel3;

  @NonNull
  public final View digitBackground4;

  @NonNull
  public final TextView digitLabel4;

  @NonNull
  public final View digitBackground5;

  @NonNull
  public final TextView digitLabel5;

  /**
   * Parameters arrive in layout order, with each digit's background before its label; swapping two
   * arguments of the same type would still compile but would wire the wrong views.
   */
  protected ManualCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEditText, View digitBackground1, TextView digitLabel1, View digitBackground2,
      TextView digitLabel2, View digitBackground3, TextView digitLabel3, View digitBackground4,
      TextView digitLabel4, View digitBackground5, TextView digitLabel5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.digitBackground1 = digitBackground1;
    this.digitLabel1 = digitLabel1;
    this.digitBackground2 = digitBackground2;
    this.digitLabel2 = digitLabel2;
    this.digitBackground3 = digitBackground3;
    this.digitLabel3 = digitLabel3;
    this.digitBackground4 = digitBackground4;
    this.digitLabel4 = digitLabel4;
    this.digitBackground5 = digitBackground5;
    this.digitLabel5 = digitLabel5;
  }

  @NonNull
  public static ManualCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns its binding, which is cast to this type; root
   * and attachToRoot have the same meaning as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ManualCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ManualCodeLayoutBinding)inflateInternal(inflater, R.layout.manual_code_layout, root, attachToRoot, component);
  }
}
