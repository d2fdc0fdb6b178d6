/*
 * Exposes the tab strip, the header and the pager of a tabbed screen; this class declares no
 * variables.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * No setter is declared, so any subclass only holds view references and adds no bound data of its
 * own.
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabs;
    public final ItemRowBinding header;
    public final ViewPager pager;

    /**
     * The header is an ItemRowBinding, not the LayoutBackTitleBarBinding used by other screens.
     */
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ItemRowBinding header, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.header = header;
        this.pager = pager;
    }
}
