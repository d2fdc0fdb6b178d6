/*
 * Binding base for the users list screen: a coordinator root with an app bar, a CurrentUserHeader,
 * the user RecyclerView and a floating add button. It keeps two bound values, list actions and
 * list bindings, but declares a setter only for the actions.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.ui8.account.currentuser.CurrentUserHeader;
import com.prilenia.ui8.account.users.list.UsersListBindings;
import com.prilenia.ui8.account.users.list.UsersListActions;

public abstract class UsersListBinding extends ViewDataBinding {
    public final FloatingActionButton addUserButton;
    public final AppBarLayout appBar;
    public final CoordinatorLayout rootLayout;
    public final CurrentUserHeader currentUserHeader;
    public final RecyclerView userList;

    protected UsersListActions listViewModel;

    /**
     * No setter exists in this class, so only a subclass can fill it.
     */
    protected UsersListBindings usersViewData;

    protected UsersListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addUserButton, AppBarLayout appBar, CoordinatorLayout rootLayout, CurrentUserHeader currentUserHeader, RecyclerView userList) {
        super(bindingComponent, root, localFieldCount);
        this.addUserButton = addUserButton;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.currentUserHeader = currentUserHeader;
        this.userList = userList;
    }

    /**
     * Setter for the UsersListActions value that the listViewModel field holds.
     */
    public abstract void setListViewModel(UsersListActions usersListView2);
}
