/*
 * Result mapper bound to one list: it passes that list and the Void result to
 * AccountChangesSync.logUsersSynced, then emits the list.
 */
package com.lordemex.domain.account.tasks;

import java.util.List;

import rx.functions.Func1;

public final class UserListResultHandler implements Func1 {
    public final List items;

    public UserListResultHandler(List list) {
        this.items = list;
    }

    @Override
    public final Object call(Object object) {
        List list = items;
        // The incoming value is cast to Void and only passed along; the emitted value is always
        // the stored list.
        AccountChangesSync.logUsersSynced(list, (Void) object);
        return list;
    }
}
