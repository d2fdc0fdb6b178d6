/*
 * Abstract base binding that holds the drawer, the content and menu fragment containers, and the
 * binding of an included layout. A concrete subclass passes all four into the constructor, along
 * with the count of observable slots it will use.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding for the main drawer layout; holds the content and menu fragment containers and the
 * included menu binding.
 */
public abstract class ActivityEzloDoorbellsBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final FragmentContainerView contentFragment;
    public final FragmentContainerView menuFragment;
    /**
     * This is a nested binding for an included layout, not a plain View.
     */
    public final ActivityTitleBinding menuContainer;

    protected ActivityEzloDoorbellsBinding(Object bindingComponent, View root, int localFieldCount
            , DrawerLayout drawerLayout, FragmentContainerView contentFragment
            , FragmentContainerView menuFragment, ActivityTitleBinding menuContainer) {
        // localFieldCount must equal the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFragment = contentFragment;
        this.menuFragment = menuFragment;
        this.menuContainer = menuContainer;
    }
}
