/*
 * Abstract data-binding base for a radio-button list row: it exposes the radio and divider views
 * and holds the LuaScriptItem that subclasses assign in setItem.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.luascript.LuaScriptItem;

public abstract class LuaScriptRadioItemBinding extends ViewDataBinding {

    protected LuaScriptItem mItem;
    public final RadioButton mRadio;
    public final View mDivider;

    protected LuaScriptRadioItemBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radio, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.mRadio = radio;
        this.mDivider = divider;
    }

    public abstract void setItem(LuaScriptItem luaScriptItem);
}
