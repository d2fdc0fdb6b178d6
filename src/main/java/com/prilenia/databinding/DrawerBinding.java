/*
 * Abstract ViewDataBinding exposing a single DrawerLayout and no bound variable; the subclass
 * passes the drawer to the constructor, which stores it after base class setup.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawer;

    protected DrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawer) {
        super(bindingComponent, root, localFieldCount);
        this.drawer = drawer;
    }
}
