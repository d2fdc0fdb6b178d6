/*
 * Binds the Lua scripts list screen, made of an add button, a RecyclerView and a root view, to one
 * view model variable. The static inflate methods build an instance from the
 * fragment_lua_scripts_list layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.uipro.luascripts.LuaScriptsViewModel;
import com.lordemex.android.R;

public abstract class LuaScriptsListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View root;

  protected LuaScriptsViewModel viewModel;

  protected LuaScriptsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, RecyclerView recyclerView, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  public abstract void setViewModel(@Nullable LuaScriptsViewModel viewModel);

  @NonNull
  public static LuaScriptsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LuaScriptsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is
    // detached and the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lua_scripts_list, null, false, component);
  }
}
