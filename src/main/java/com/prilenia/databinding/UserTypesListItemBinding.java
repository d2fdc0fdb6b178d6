package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.users.details.type.PermissionItem;

/**
 * Base binding with no exposed views. It only holds a PermissionItem in userType and offers no
 * setter here.
 */
public abstract class UserTypesListItemBinding extends ViewDataBinding {

    protected PermissionItem userType;

    protected UserTypesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
