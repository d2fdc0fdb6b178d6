/*
 * Abstract base binding whose only exposed view is a DrawerLayout. It declares no variables, so
 * the constructor stores just that root-level drawer reference.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class RootDrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    protected RootDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

}
