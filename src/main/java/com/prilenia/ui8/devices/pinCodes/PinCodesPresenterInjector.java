/*
 * Static setters that each write one dependency field of PinCodesPresenter directly: the
 * repository, the event bus or the pin-code mapper. They work through package-private access, so
 * those presenter fields cannot become private without changing these setters.
 */
package com.prilenia.ui8.devices.pinCodes;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.lordemex.domain.repositories.base.PinCodeRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinCodesPresenterInjector {

    public static void setEventBus(PinCodesPresenter instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setPinCodeUseCase(PinCodesPresenter instance, DeviceIconMapper pinCodeUseCase) {
        instance.pinCodeUseCase = pinCodeUseCase;
    }

    public static void setPinCodeRepository(PinCodesPresenter instance, PinCodeRepository pinCodeRepository) {
        instance.pinCodeRepository = pinCodeRepository;
    }
}
