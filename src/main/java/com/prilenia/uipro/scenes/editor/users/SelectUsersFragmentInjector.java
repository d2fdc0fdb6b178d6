/*
 * Assigns the given factory straight to SelectUsersFragment's viewModelFactory field, which must
 * therefore be reachable from this package.
 */
package com.prilenia.uipro.scenes.editor.users;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectUsersFragmentInjector
{
    public static void injectViewModelFactory(SelectUsersFragment selectUsersFragment, UsersViewModelFactory usersViewModelFactory) {
        selectUsersFragment.viewModelFactory = usersViewModelFactory;
    }
}
