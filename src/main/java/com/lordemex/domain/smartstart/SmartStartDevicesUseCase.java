/*
 * Removes SmartStart provisioning entries. execute passes the given strings straight to the
 * repository's removeProvisioning and returns its Completable with the injected schedulers
 * applied, so completion or failure is reported through that Completable.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Completable;

import java.util.List;

public final class SmartStartDevicesUseCase {

	private final ProvisioningRepository repository;
	private final AppRxSchedulers rxSchedulers;

	public SmartStartDevicesUseCase(ProvisioningRepository smartStartRepository, AppRxSchedulers rxSchedulers) {
		super();
		this.repository = smartStartRepository;
		this.rxSchedulers = rxSchedulers;
	}

	public final Completable execute(List<String> args) {
		Completable removal = repository.removeProvisioning(args);
		removal = RxTransformersKt.applyCompletableSchedulers(removal, rxSchedulers);
		return removal;
	}
}
