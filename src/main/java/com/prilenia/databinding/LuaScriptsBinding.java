/*
 * Abstract binding for a Lua script row: it holds the label, divider and save, delete and help
 * buttons, and leaves setLuaScript to subclasses, which store the item in luaScript.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.luascripts.LuaScriptItemViewData;

public abstract class LuaScriptsBinding extends ViewDataBinding {
  public final View divider;

  protected LuaScriptItemViewData luaScript;

  public final ImageButton saveButton;

  public final ImageButton deleteButton;

  public final TextView label;

  public final ImageButton helpButton;

  /**
   * Stores the views as given; the superclass receives the binding component, root view and count
   * of observed fields.
   */
  protected LuaScriptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton saveButton, ImageButton deleteButton, TextView label, ImageButton helpButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.label = label;
    this.helpButton = helpButton;
    this.divider = divider;
  }

  public abstract void setLuaScript(LuaScriptItemViewData luaScript);
}
