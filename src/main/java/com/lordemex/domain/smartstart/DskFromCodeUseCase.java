package com.lordemex.domain.smartstart;

import com.lordemex.domain.qrcode.QrCodeParser;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import g.a.y;

import java.util.List;

import kotlin.i0.e.n_2;

public final class DskFromCodeUseCase {

	private final QrCodeParser deviceCodeManager;
	private final AppRxSchedulers rxSchedulers;

	public DskFromCodeUseCase(QrCodeParser deviceCodeManager, AppRxSchedulers rxSchedulers) {
		super();
		this.deviceCodeManager = deviceCodeManager;
		this.rxSchedulers = rxSchedulers;
	}

	private final y<List<Integer>> fetchDsk(final String code) {
		// Validation runs inside the map, so an invalid code reaches the subscriber as an error
		// rather than throwing to the caller.
		y b = y.B(code).C(value -> {
			if (!deviceCodeManager.isValidCode(code))
				throw new IllegalArgumentException(n_2.m("Invalid code: ", code));
			return deviceCodeManager.toIntGroups(code);
		});
		return b;
	}

	public final y<List<Integer>> execute(String args) {
		y b = fetchDsk(args);
		b = RxTransformersKt.applySingleSchedulers(b, rxSchedulers);
		return b;
	}
}
