/*
 * Binding base for the user details screen, holding one RecyclerView and a
 * ControllersListViewModel field.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.account.users.details.controllers.ControllersListViewModel;

public abstract class UserDetailsBinding extends ViewDataBinding {
    public final RecyclerView controllerList;

    /**
     * No setter is declared here, so the field stays null unless a subclass assigns it.
     */
    protected ControllersListViewModel controllerViewModel;

    protected UserDetailsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView controllerList) {
        super(bindingComponent, root, localFieldCount);
        this.controllerList = controllerList;
    }
}
