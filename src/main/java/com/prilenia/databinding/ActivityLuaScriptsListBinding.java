/*
 * Holds a Lua scripts list screen whose root is a drawer layout and whose content is an included
 * menu title bar binding, both fixed when the subclass constructs it.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityLuaScriptsListBinding extends ViewDataBinding {

    public final MenuTitleBarBinding contentLayout;
    public final DrawerLayout drawerLayout;

    protected ActivityLuaScriptsListBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, MenuTitleBarBinding contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
    }
}
