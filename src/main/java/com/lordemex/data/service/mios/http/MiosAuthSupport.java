/*
 * Turns technical support on or off for one device of one account through the auth server. The
 * constructor fixes the account and device keys. It also builds a public Retrofit client against
 * the main and alternate auth servers, with the given session added as the MMSSession header. Both
 * public methods only forward to that client.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.AuthSupportService;
import com.lordemex.data.service.mios.http.retrofit.MiosAuthSupportService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.models.account.EnableTechSupport;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MiosAuthSupport implements AuthSupportService {
    /**
     * Value put in the expire field of every enable request; no other value is ever sent.
     */
    private static final int DEFAULT_EXPIRE_TIME = 168;

    private final MiosAuthSupportService authSupportService;
    private final long pkAccount;
    private final String pkDevice;

    public MiosAuthSupport(final Configuration configuration, final String mmsSession, final long pkAccount, final String pkDevice) {
        this.pkDevice = pkDevice;
        this.pkAccount = pkAccount;
        authSupportService = buildAuthSupportService(configuration, mmsSession);
    }

    @Override
    public Observable<Void> disableTechnicalSupport() {
        return authSupportService.disableTechnicalSupport(pkDevice, pkAccount);
    }

    @Override
    public Observable<Void> enableTechnicalSupport() {
        final EnableTechSupport enableTechSupport = new EnableTechSupport();
        enableTechSupport.expire = DEFAULT_EXPIRE_TIME;
        enableTechSupport.unitId = pkDevice;
        // The device key is sent twice, as the unitId argument and inside the request body, and
        // both copies come from pkDevice.
        return authSupportService.enableTechnicalSupport(pkAccount, enableTechSupport.unitId, enableTechSupport);
    }

    private static MiosAuthSupportService buildAuthSupportService(final Configuration configuration, final String mmsSession) {
        MiosRestRetrofitFactory.Builder serviceBuilder = MiosRestRetrofitFactoryUtils.buildPublicDefaultServiceBuilder(
                                                                 configuration, configuration.authConfiguration.getServerAuth(),
                                                                 configuration.authConfiguration.getServerAuthAlt());

        Map<String, String> headers = new HashMap<>();
        // This fixed header map, holding only the session passed to the constructor, is the one
        // given to the client builder.
        headers.put("MMSSession", mmsSession);

        return serviceBuilder.setHeaders(headers).build().createService(MiosAuthSupportService.class);
    }

}
