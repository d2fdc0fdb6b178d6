/*
 * Abstract data binding base for an add-device wizard screen. It holds a logo image, a frame that
 * receives the wizard's content, and a bindable wizard view model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.wizard.parent.WizardParentViewModel;

public abstract class AddDeviceWizardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout contentContainer;

  @Bindable
  protected WizardParentViewModel viewModel;

  protected AddDeviceWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.contentContainer = contentContainer;
  }

  /**
   * Left abstract so the concrete binding decides how storing the model leads to a rebind. The
   * viewModel field stays null until this is called.
   */
  public abstract void setViewModel(@Nullable WizardParentViewModel viewModel);
}
