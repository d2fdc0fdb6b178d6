/*
 * Base binding for a device-to-control entry. It has a title row (icon, title, expand icon) and a
 * content area with caption, description, an editable name field with an edit icon and a save
 * button, plus a separator. All eleven views are fixed at construction, and subclasses store an
 * AssistantViewModel through setDeviceModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.devicetocontrol.AssistantViewModel;

public abstract class DeviceToControlBinding extends ViewDataBinding {
  public final TextView caption;

  public final ConstraintLayout contentLayout;

  public final TextView description;

  public final ImageView editIcon;

  public final ImageView expandIcon;

  public final ImageView icon;

  public final EditText nameInput;

  public final Button saveButton;

  public final View separator;

  public final TextView title;

  public final ConstraintLayout titleLayout;

  protected AssistantViewModel deviceModel;

  /**
   * The parameter order differs from the field order. Views of the same type (three ImageViews,
   * three TextViews, two ConstraintLayouts) are told apart only by position, so callers must
   * follow this order.
   */
  protected DeviceToControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, ImageView expandIcon, ConstraintLayout titleLayout,
      TextView caption, TextView description, ConstraintLayout contentLayout, ImageView editIcon,
      EditText nameInput, Button saveButton, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.expandIcon = expandIcon;
    this.titleLayout = titleLayout;
    this.caption = caption;
    this.description = description;
    this.contentLayout = contentLayout;
    this.editIcon = editIcon;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.separator = separator;
  }

  public abstract void setDeviceModel(AssistantViewModel deviceModel);
}
