/*
 * Base binding for the new-user screen of the freemium sign-up flow. It exposes a FrameLayout
 * container and an included title bar binding, and declares setNewUser for a NewAccountViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.newuser.NewAccountViewModel;

public abstract class FreemiumNewUserBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final LayoutBackTitleBarBinding includedBar;

  protected NewAccountViewModel viewModel;

  protected FreemiumNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutBackTitleBarBinding includedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includedBar = includedBar;
  }

  /**
   * The setter and the field have different names; which field a subclass fills is decided by its
   * setNewUser.
   */
  public abstract void setNewUser(NewAccountViewModel newUser);
}
