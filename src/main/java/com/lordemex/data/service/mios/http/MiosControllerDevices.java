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

import l.e_2;
import l.s.a_2;

/**
 * Controller-scoped device, detail and energy card operations. The services are rebuilt whenever
 * setConfiguration is called.
 */
public class MiosControllerDevices implements ControllerService {
    private static final String ENERGY_CARD_URL = "https://energy-card.example/api/energy/data";

    private final String controllerId;

    private DevicesService devicesService;
    private EnergyCardService energyCardService;
    private Configuration configuration;

    public MiosControllerDevices(final Configuration configuration, final String controllerId) {
        this.controllerId = controllerId;
        this.configuration = configuration;
        devicesService = createDeviceService(configuration);
        energyCardService = createEnergyService(configuration);
        // This rebuilds both services that were just created, so construction builds each one
        // twice.
        setConfiguration(configuration);
    }

    @Override
    public e_2<String> addDevices(final List<CustomerDevice> devices) {
        return devicesService.addDevice(new DevicesRequestWrapper(devices)).w0(a_2.c());

    }

    @Override
    public e_2<String> deleteDevices(final List<CustomerDevice> devices) {
        DevicesRequestWrapper devicesRequestWrapper = new DevicesRequestWrapper(devices);
        return devicesService.deleteDevice(devicesRequestWrapper);
    }

    @Override
    public e_2<Controller.Complete> getControllerComplete(final Controller.Simple controller) {
        e_2<Controller.Complete> completeFluentStream;
        // Guest controllers also fetch guest permissions, which may be null when guest users are
        // disabled. The zip waits for every source, so any failing request fails the whole result.
        if(controller instanceof GuestController.Simple) {
            completeFluentStream = e_2.X0(getControllerDetails(), getControllerServers(), getGuestUsersPermissions(),
                    (details, servers, guestUsers) -> new GuestController.Complete(controller, details, servers, guestUsers));
        }
        else {
            completeFluentStream = e_2.Y0(getControllerDetails(), getControllerServers(),
                    (details, servers) -> new Controller.Complete(controller, details, servers));
        }

        return completeFluentStream.w0(a_2.c());
    }

    @Override
    public e_2<Controller.Details> getControllerDetails() {
        return devicesService.getControllerDetails(controllerId);
    }

    @Override
    public e_2<Controller.Servers> getControllerServers() {
        return devicesService.getControllerServers(controllerId);
    }

    @Override
    public e_2<List<CustomerDevice>> getDevices() {
        return devicesService.getDevices(controllerId)
               .W(r -> r.customerDevices)
               .u(throwable -> m.a.a_2.c("Get Devices" + throwable.getMessage()))
               .w0(a_2.c());
    }

    @Override
    public e_2<EnergyCardData> getEnergyCardData() {
        return energyCardService.getEnergyCardData(controllerId).w0(a_2.c());
    }

    @Override
    public e_2<GuestController.GuestUsersList> getGuestUsersPermissions() {
        if(ConfigurationUtils.isGuestUserEnabled()) {
            return devicesService.getGuestUsersPermissions(controllerId);
        }else {
            // Emits a null item when guest users are disabled instead of calling the server;
            // consumers must handle null.
            return e_2.T(null);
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
        // The fixed base URL does not depend on the configuration, so rebuilding gives an
        // equivalent client.
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(ENERGY_CARD_URL).build().createService(EnergyCardService.class);
    }

    private void reconfigure() {
        devicesService = createDeviceService(configuration);
        energyCardService = createEnergyService(configuration);
    }
}
