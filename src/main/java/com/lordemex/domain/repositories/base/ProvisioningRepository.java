package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddProvisioning;

import g.a.y;

import java.util.List;

/**
 * Reads Smart Start provisioning entries and adds or removes them; removal takes a list of ids.
 */
public interface ProvisioningRepository {

    y<SmartStartProvisioning> getSmartStartProvisioning();

    g.a.b_2 addProvisioning(AddProvisioning.Params params);

    g.a.b_2 removeProvisioning(List<String> ids);
}
