package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter;

/**
 * Base for the infrared code list toolbar binding; subclasses decide how the presenter is bound.
 */
public abstract class CodesListBinding extends ViewDataBinding {
  public final ImageButton backButton;
  
  public final ImageButton deleteButton;
  
  protected InfraredCodesAdapter.InfraredCodeViewData presenter;
  
  public final ImageButton saveButton;
  
  public final TextView titleView;
  
  public final View toolbarLayout;
  
  /**
   * The int is the count of observable registration slots the subclass uses, passed to
   * ViewDataBinding.
   */
  protected CodesListBinding(Object paramObject, View paramView, int paramInt, ImageButton paramImageButton1, ImageButton paramImageButton2, TextView paramTextView, ImageButton paramImageButton3, View paramView1) {
    super(paramObject, paramView, paramInt);
    this.backButton = paramImageButton1;
    this.deleteButton = paramImageButton2;
    this.titleView = paramTextView;
    this.saveButton = paramImageButton3;
    this.toolbarLayout = paramView1;
  }
  
  public abstract void setPresenter(InfraredCodesAdapter.InfraredCodeViewData paramInfraredCodeViewData);
}
