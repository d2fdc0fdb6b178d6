/*
 * Shared stateless error mapper: it passes the Throwable to
 * DeleteStorageFileWithFlagUseCase.logDeleteError and resumes that chain with null.
 */
package com.lordemex.domain.account.tasks;

import rx.functions.Func1;

public final class StorageErrorHandler implements Func1 {
    public static final StorageErrorHandler INSTANCE = new StorageErrorHandler();
    private StorageErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        DeleteStorageFileWithFlagUseCase.logDeleteError((Throwable) object);
        return null;
    }
}
