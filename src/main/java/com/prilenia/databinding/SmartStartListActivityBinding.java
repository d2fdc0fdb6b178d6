/*
 * Declares the views that SmartStart list-screen bindings share (title, subtitle and action texts,
 * the toolbar and the drawer layout) as public final fields, set once by the constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class SmartStartListActivityBinding extends ViewDataBinding {
    public final TextView actionView;
    public final DrawerLayout drawerLayout;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the order the fields
     * are declared in.
     */
    protected SmartStartListActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView, DrawerLayout drawerLayout, TextView titleText, Toolbar toolbar, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.drawerLayout = drawerLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.actionView = actionView;
    }
}
