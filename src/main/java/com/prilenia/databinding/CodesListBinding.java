/*
 * Abstract binding for a codes-list toolbar. It exposes the back, delete and save buttons, the
 * title text and the toolbar layout as final fields. Setting the InfraredCodeViewData presenter is
 * left to a subclass through setPresenter, and the protected presenter field is where the value is
 * kept.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter;

public abstract class CodesListBinding extends ViewDataBinding {
  public final ImageButton backButton;
  
  public final ImageButton deleteButton;
  
  protected InfraredCodesAdapter.InfraredCodeViewData presenter;
  
  public final ImageButton saveButton;
  
  public final TextView titleView;
  
  public final View toolbarLayout;
  
  /**
   * The arguments put titleView before saveButton, unlike the field order, so callers must pass
   * the views in this parameter order.
   */
  protected CodesListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton deleteButton, TextView titleView, ImageButton saveButton, View toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
  }
  
  public abstract void setPresenter(InfraredCodesAdapter.InfraredCodeViewData presenter);
}
