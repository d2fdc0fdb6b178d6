package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import g.a.b_2;

import java.util.List;

public final class SmartStartDevicesUseCase {

	private final ProvisioningRepository repository;
	private final AppRxSchedulers rxSchedulers;

	public SmartStartDevicesUseCase(ProvisioningRepository smartStartRepository, AppRxSchedulers rxSchedulers) {
		super();
		this.repository = smartStartRepository;
		this.rxSchedulers = rxSchedulers;
	}

	/**
	 * Removes the provisioning entries named in args; completion signals the removal finished.
	 */
	public final b_2 execute(List<String> args) {
		b_2 b = repository.removeProvisioning(args);
		b = RxTransformersKt.applyCompletableSchedulers(b, rxSchedulers);
		return b;
	}
}
