/*
 * Turns a scanned device code into its DSK as a list of integer groups. It uses QrCodeParser both
 * to validate the code and to convert it. The result comes back as a Single on the injected
 * schedulers.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.qrcode.QrCodeParser;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DskFromCodeUseCase {

	private final QrCodeParser deviceCodeManager;
	private final AppRxSchedulers rxSchedulers;

	public DskFromCodeUseCase(QrCodeParser deviceCodeManager, AppRxSchedulers rxSchedulers) {
		super();
		this.deviceCodeManager = deviceCodeManager;
		this.rxSchedulers = rxSchedulers;
	}

	private final Single<List<Integer>> fetchDsk(final String code) {
		// The check and the parse run inside map, so they happen on subscription on the applied
		// scheduler. An invalid code fails the Single with IllegalArgumentException instead of
		// throwing to the caller.
		Single dsk = Single.just(code).map(value -> {
			if (!deviceCodeManager.isValidCode(code))
				throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid code: ", code));
			return deviceCodeManager.toIntGroups(code);
		});
		return dsk;
	}

	public final Single<List<Integer>> execute(String args) {
		Single dsk = fetchDsk(args);
		dsk = RxTransformersKt.applySingleSchedulers(dsk, rxSchedulers);
		return dsk;
	}
}
