package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Base binding pairing a DrawerLayout with an included ToolbarBinding3 title bar. It declares no
 * variables.
 */
public abstract class DrawerWithMenuBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final ToolbarBinding3 menuTitleBar;

    protected DrawerWithMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, ToolbarBinding3 menuTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.menuTitleBar = menuTitleBar;
    }

}
