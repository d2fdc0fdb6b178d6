package com.lordemex.domain.smartstart;

import com.lordemex.domain.qrcode.QrCodeParser;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Returns a new use case per get call, taking fresh parser and scheduler values.
 */
public final class DskFromCodeUseCaseFactory implements c_2<DskFromCodeUseCase> {
	private final a_2<QrCodeParser> deviceCodeManagerProvider;

	private final a_2<AppRxSchedulers> rxSchedulersProvider;


	public DskFromCodeUseCaseFactory(a_2<QrCodeParser> deviceCodeManagerProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		this.deviceCodeManagerProvider = deviceCodeManagerProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static DskFromCodeUseCaseFactory create(a_2<QrCodeParser> deviceCodeManagerProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		return new DskFromCodeUseCaseFactory(deviceCodeManagerProvider, rxSchedulersProvider);
	}

	/**
	 * Static helper building the use case from already resolved dependencies.
	 */
	public static DskFromCodeUseCase newInstance(QrCodeParser deviceCodeManager, AppRxSchedulers rxSchedulers) {
		return new DskFromCodeUseCase(deviceCodeManager, rxSchedulers);
	}

	@Override
	public DskFromCodeUseCase get() {
		return newInstance(deviceCodeManagerProvider.get(), rxSchedulersProvider.get());
	}
}
