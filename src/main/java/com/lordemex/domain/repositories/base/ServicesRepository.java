package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;

import g.a.y;

import java.util.List;

/**
 * Returns single-value async results for service status, the service list, account names and
 * account data.
 */
public interface ServicesRepository {

    y<ServicesStatusRequest.Response> requestServicesStatus(boolean isStartup, String clientIp);

    y<List<Service>> getServices();

    y<List<String>> getAccountNames();

    y<AccountData> getAccountData();
}
