package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Base binding pairing a DrawerLayout with an included MenuTitleBarBinding title bar. It declares no
 * variables.
 */
public abstract class DrawerWithMenuBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final MenuTitleBarBinding menuTitleBar;

    protected DrawerWithMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, MenuTitleBarBinding menuTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.menuTitleBar = menuTitleBar;
    }

}
