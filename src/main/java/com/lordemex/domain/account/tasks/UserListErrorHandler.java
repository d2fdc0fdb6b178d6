/*
 * Error mapper bound to one list: it passes that list and the Throwable to
 * AccountChangesSync.logUserSyncError, then resumes with the list it was given.
 */
package com.lordemex.domain.account.tasks;

import java.util.List;

import rx.functions.Func1;

public final class UserListErrorHandler implements Func1 {
    public final List items;

    public UserListErrorHandler(List list) {
        this.items = list;
    }

    @Override
    public final Object call(Object object) {
        // The returned list is the instance passed to the constructor, so the stream resumes with
        // the original items even after a failure.
        List list = items;
        AccountChangesSync.logUserSyncError(list, (Throwable) object);
        return list;
    }
}
