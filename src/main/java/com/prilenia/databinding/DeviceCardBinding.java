/*
 * Base binding for a device card driven by a BluetoothFirmwareUpdateViewModel. It keeps nine
 * public view references covering labels, buttons, an icon, a badge and a spacer, all set once by
 * the constructor. It also has an item field that subclasses fill through setItem.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.blehubdetails.BluetoothFirmwareUpdateViewModel;

public abstract class DeviceCardBinding extends ViewDataBinding {
  public final ImageView badge;

  public final ImageView icon;

  public final Button primaryButton;

  public final TextView primaryLabel;

  public final Button secondaryButton;

  public final TextView secondaryLabel;

  public final Space spacer;

  public final TextView statusLabel;

  public final TextView tertiaryLabel;

  protected BluetoothFirmwareUpdateViewModel item;

  /**
   * The parameters come in a different order from the field declarations. Callers must pass views
   * by position in this parameter order, or views of the same type, such as the two buttons or the
   * labels, end up swapped.
   */
  protected DeviceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, Button primaryButton, TextView secondaryLabel, ImageView icon,
      TextView statusLabel, Button secondaryButton, TextView tertiaryLabel,
      Space spacer, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.primaryButton = primaryButton;
    this.secondaryLabel = secondaryLabel;
    this.icon = icon;
    this.statusLabel = statusLabel;
    this.secondaryButton = secondaryButton;
    this.tertiaryLabel = tertiaryLabel;
    this.spacer = spacer;
    this.badge = badge;
  }

  public abstract void setItem(BluetoothFirmwareUpdateViewModel item);
}
