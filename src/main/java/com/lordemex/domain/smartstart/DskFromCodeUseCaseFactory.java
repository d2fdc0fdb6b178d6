/*
 * Dagger factory for DskFromCodeUseCase. It keeps a provider for the code parser and one for the
 * schedulers. get asks both providers for an instance on each call and hands them to newInstance,
 * so each request yields its own use case, built from whatever objects the providers return.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.qrcode.QrCodeParser;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DskFromCodeUseCaseFactory implements Factory<DskFromCodeUseCase> {
	private final Provider<QrCodeParser> deviceCodeManagerProvider;

	private final Provider<AppRxSchedulers> rxSchedulersProvider;


	public DskFromCodeUseCaseFactory(Provider<QrCodeParser> deviceCodeManagerProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		this.deviceCodeManagerProvider = deviceCodeManagerProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static DskFromCodeUseCaseFactory create(Provider<QrCodeParser> deviceCodeManagerProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		return new DskFromCodeUseCaseFactory(deviceCodeManagerProvider, rxSchedulersProvider);
	}

	public static DskFromCodeUseCase newInstance(QrCodeParser deviceCodeManager, AppRxSchedulers rxSchedulers) {
		return new DskFromCodeUseCase(deviceCodeManager, rxSchedulers);
	}

	@Override
	public DskFromCodeUseCase get() {
		// Each call builds a new use case. The parser and schedulers it receives are shared only
		// if their providers return the same objects.
		return newInstance(deviceCodeManagerProvider.get(), rxSchedulersProvider.get());
	}
}
