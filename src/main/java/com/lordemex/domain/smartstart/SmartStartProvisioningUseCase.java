/*
 * Reads the current SmartStart provisioning data from the repository. It returns it as a Single
 * with the injected schedulers applied, so the caller receives one value or an error.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Single;

public final class SmartStartProvisioningUseCase {

	private final ProvisioningRepository repository;
	private final AppRxSchedulers rxSchedulers;

	public SmartStartProvisioningUseCase(ProvisioningRepository smartStartRepository, AppRxSchedulers rxSchedulers) {
		super();
		this.repository = smartStartRepository;
		this.rxSchedulers = rxSchedulers;
	}

	public final Single<SmartStartProvisioning> execute() {
		Single provisioning = repository.getSmartStartProvisioning();
		provisioning = RxTransformersKt.applySingleSchedulers(provisioning, rxSchedulers);
		return provisioning;
	}
}
