/*
 * Declares account-level service queries, each a one-shot Single: the status request takes a
 * startup flag and a client IP, and the others return the service list, the account names and
 * AccountData.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;

import io.reactivex.Single;

import java.util.List;

public interface ServicesRepository {

    Single<ServicesStatusRequest.Response> requestServicesStatus(boolean isStartup, String clientIp);

    Single<List<Service>> getServices();

    Single<List<String>> getAccountNames();

    Single<AccountData> getAccountData();
}
