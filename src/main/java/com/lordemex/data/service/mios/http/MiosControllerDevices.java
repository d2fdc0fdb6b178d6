/*
 * Reads and edits the devices, details, servers, guest permissions and energy data of one
 * controller, named by the controllerId given at construction. Two Retrofit clients are held: an
 * identity-service client for device and controller calls, and an energy card client built on a
 * fixed base URL that does not use the configuration. getControllerComplete zips the detail,
 * server and, for guest controllers, guest permission calls into one Complete object.
 * setConfiguration rebuilds both clients, and the constructor already runs it once.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.ControllerService;
import com.lordemex.data.service.mios.http.retrofit.DevicesService;
import com.lordemex.data.service.mios.http.retrofit.EnergyCardService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.CustomerDevice;
import com.lordemex.data.service.mios.models.customer.DevicesRequestWrapper;
import com.lordemex.data.utils.ConfigurationUtils;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MiosControllerDevices implements ControllerService {
    private static final String ENERGY_CARD_URL = "https://energy-card.example/api/energy/data";

    private final String controllerId;

    /**
     * Not final because setConfiguration replaces it; calls made after that use the new client.
     */
    private DevicesService devicesService;
    private EnergyCardService energyCardService;
    private Configuration configuration;

    public MiosControllerDevices(final Configuration configuration, final String controllerId) {
        this.controllerId = controllerId;
        this.configuration = configuration;
        devicesService = createDeviceService(configuration);
        energyCardService = createEnergyService(configuration);
        setConfiguration(configuration);
    }

    @Override
    public Observable<String> addDevices(final List<CustomerDevice> devices) {
        // Only addDevices, getDevices, getEnergyCardData and getControllerComplete add
        // subscribeOn(Schedulers.io()); the other methods return the client's Observable without
        // it.
        return devicesService.addDevice(new DevicesRequestWrapper(devices)).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<String> deleteDevices(final List<CustomerDevice> devices) {
        DevicesRequestWrapper devicesRequestWrapper = new DevicesRequestWrapper(devices);
        return devicesService.deleteDevice(devicesRequestWrapper);
    }

    @Override
    public Observable<Controller.Complete> getControllerComplete(final Controller.Simple controller) {
        Observable<Controller.Complete> completeFluentStream;
        // Guest controllers need a third request for guest user permissions. zip waits for one
        // item from each source, so one failed request fails the whole result.
        if(controller instanceof GuestController.Simple) {
            completeFluentStream = Observable.zip(getControllerDetails(), getControllerServers(), getGuestUsersPermissions(),
                    (details, servers, guestUsers) -> new GuestController.Complete(controller, details, servers, guestUsers));
        }
        else {
            completeFluentStream = Observable.zip(getControllerDetails(), getControllerServers(),
                    (details, servers) -> new Controller.Complete(controller, details, servers));
        }

        return completeFluentStream.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Controller.Details> getControllerDetails() {
        return devicesService.getControllerDetails(controllerId);
    }

    @Override
    public Observable<Controller.Servers> getControllerServers() {
        return devicesService.getControllerServers(controllerId);
    }

    @Override
    public Observable<List<CustomerDevice>> getDevices() {
        return devicesService.getDevices(controllerId)
               .map(r -> r.customerDevices)
               .doOnError(throwable -> timber.log.Timber.e("Get Devices" + throwable.getMessage()))
               .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<EnergyCardData> getEnergyCardData() {
        return energyCardService.getEnergyCardData(controllerId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<GuestController.GuestUsersList> getGuestUsersPermissions() {
        // When guest users are disabled, no request is made and a single null is emitted, so a
        // guest Complete built in getControllerComplete receives null guest users.
        if(ConfigurationUtils.isGuestUserEnabled()) {
            return devicesService.getGuestUsersPermissions(controllerId);
        }else {
            return Observable.just(null);
        }

    }

    @Override
    public void setConfiguration(final Configuration configuration) {
        this.configuration = configuration;
        reconfigure();
    }

    private static DevicesService createDeviceService(final Configuration configuration) {
        return MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, DevicesService.class);
    }

    private static EnergyCardService createEnergyService(final Configuration configuration) {
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(ENERGY_CARD_URL).build().createService(EnergyCardService.class);
    }

    /**
     * Rebuilds both clients from the current configuration field. The energy client comes out the
     * same each time because its builder does not use the configuration.
     */
    private void reconfigure() {
        devicesService = createDeviceService(configuration);
        energyCardService = createEnergyService(configuration);
    }
}
