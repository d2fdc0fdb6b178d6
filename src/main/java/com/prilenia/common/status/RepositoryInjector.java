/*
 * Static setter that assigns ControllerStatusPresenter's package-private deviceRepository field,
 * which is why it sits in the same package.
 */
package com.prilenia.common.status;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class RepositoryInjector {
    public static void setRepository(ControllerStatusPresenter controllerStatusPresenter, DeviceRepository deviceRepository) {
        controllerStatusPresenter.deviceRepository = deviceRepository;
    }
}
