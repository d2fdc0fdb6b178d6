/*
 * Abstract ViewDataBinding exposing the permission RecyclerView and holding a protected
 * PermissionListViewModel field for the subclass's binding code.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.account.users.details.type.PermissionListViewModel;

public abstract class UserTypeBinding extends ViewDataBinding {
    public final RecyclerView permissionList;
    protected PermissionListViewModel mViewModel;

    /**
     * The constructor stores only the list, so the view model field starts null.
     */
    protected UserTypeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView permissionList) {
        super(bindingComponent, root, localFieldCount);
        this.permissionList = permissionList;
    }
}
