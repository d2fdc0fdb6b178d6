/*
 * Base binding for a permission-level details screen. It holds one nullable PermissionLevelData
 * that subclasses set through setUserType, and it references no views of its own.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.users.details.type.PermissionLevelData;

public abstract class PermissionLevelDetailsFragmentBinding extends ViewDataBinding {
  protected PermissionLevelData mUser;

  protected PermissionLevelDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserType(@Nullable PermissionLevelData user);
}
