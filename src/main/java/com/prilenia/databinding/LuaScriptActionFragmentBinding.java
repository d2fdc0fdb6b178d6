/*
 * Declares the binding for the scene Lua script action screen. It exposes the delay picker, the
 * script list, the action button and the included title bar binding, and inflates the
 * scene_lua_script_action_fragment layout through the data binding library. A concrete subclass
 * implements setViewModel and the binding logic, so callers inflate first and then hand over the
 * view model, which is kept in mViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.luascript.SceneLuaScriptActionViewModel;
import com.lordemex.android.R;

public abstract class LuaScriptActionFragmentBinding extends ViewDataBinding {

  protected SceneLuaScriptActionViewModel mViewModel;

  public final Button button;

  public final DelayPicker picker;

  public final ScheduleBackTitleBarBinding included;

  public final RecyclerView scriptList;

  protected LuaScriptActionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DelayPicker picker, RecyclerView scriptList, Button button,
      ScheduleBackTitleBarBinding included) {
    // The concrete subclass passes in views it has already located in the inflated layout; the
    // fields are final, so they stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
    this.scriptList = scriptList;
    this.button = button;
    this.included = included;
  }

  public static LuaScriptActionFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument form using the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LuaScriptActionFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false yields a detached root view, which the caller must
    // add to its own container.
    return (LuaScriptActionFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_lua_script_action_fragment, null, false, component);
  }

  /**
   * Abstract because storing the model and scheduling a rebind belong to the concrete subclass.
   */
  public abstract void setViewModel(
      SceneLuaScriptActionViewModel viewModel);
}
