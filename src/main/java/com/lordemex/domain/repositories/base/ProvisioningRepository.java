/*
 * Declares SmartStart provisioning access: the current provisioning comes as a Single, while
 * adding from AddProvisioning.Params and removing a list of ids return Completables.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddProvisioning;

import io.reactivex.Single;

import java.util.List;

public interface ProvisioningRepository {

    Single<SmartStartProvisioning> getSmartStartProvisioning();

    io.reactivex.Completable addProvisioning(AddProvisioning.Params params);

    io.reactivex.Completable removeProvisioning(List<String> ids);
}
