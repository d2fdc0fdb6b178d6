package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * This binds a drawer layout whose content is an included list header layout.
 */
public abstract class DrawerLayoutBinding2 extends ViewDataBinding {

    /**
     * This is a nested binding for the included layout, not a View.
     */
    public final ToolbarBinding3 contentLayout;
    public final DrawerLayout drawerLayout;

    protected DrawerLayoutBinding2(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, ToolbarBinding3 contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
    }
}
