package com.lordemex.domain.account.tasks;

import l.n.f_2;

/**
 * Single stateless instance forwarding a delete failure to the logger and emitting null.
 */
public final class StorageErrorHandler implements f_2 {
    public static final StorageErrorHandler INSTANCE = new StorageErrorHandler();
    private StorageErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        DeleteStorageFileWithFlagUseCase.access$2500((Throwable) object);
        return null;
    }
}
