/*
 * Abstract data-binding holder that keeps typed handles to a drawer widget and a nested binding,
 * both fixed at construction.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding object, so the views inside it are reached through this field rather than
   * directly.
   */
  public final MenuTitleBarBinding contentLayout;

  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, MenuTitleBarBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
  }

  
}
