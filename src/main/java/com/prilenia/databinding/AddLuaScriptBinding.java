/*
 * Abstract binding for the add-Lua-script form. It holds typed references to the name and script
 * fields, their labels, the save button and an included title bar binding, plus the @Bindable view
 * model. A subclass supplies the views through the constructor and implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModel;

public abstract class AddLuaScriptBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText scriptEditText;

  @NonNull
  public final TextView scriptLabel;

  @NonNull
  public final LayoutBackTitleBarBinding toolbar;

  /**
   * This field is protected and has no getter here, so only a subclass can fill or read it.
   */
  @Bindable
  protected AddLuaScriptViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected AddLuaScriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEditText, TextView nameLabel, Button saveButton, EditText scriptEditText,
      TextView scriptLabel, LayoutBackTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.saveButton = saveButton;
    this.scriptEditText = scriptEditText;
    this.scriptLabel = scriptLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AddLuaScriptViewModel viewModel);
}
