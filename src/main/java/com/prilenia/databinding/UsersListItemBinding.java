/*
 * Abstract item binding with no views of its own; it keeps the SelectableUserListItem being shown
 * in the protected viewModel field for a subclass to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.users.list.SelectableUserListItem;

public abstract class UsersListItemBinding extends ViewDataBinding {

    protected SelectableUserListItem viewModel;

    protected UsersListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
