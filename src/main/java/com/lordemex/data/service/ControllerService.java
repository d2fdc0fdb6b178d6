/*
 * Reads and changes one controller's details, device list, servers, energy card data and guest
 * permissions over RxJava 1 streams, using a Configuration that setConfiguration can replace.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.CustomerDevice;

import java.util.List;

import rx.Observable;

public interface ControllerService {
    Observable<Controller.Details> getControllerDetails();

    Observable<List<CustomerDevice>> getDevices();

    Observable<String> addDevices(List<CustomerDevice> devices);

    Observable<String> deleteDevices(List<CustomerDevice> devices);

    /**
     * Takes the Simple form, as CredentialsService.getControllers returns it, and yields the
     * Complete form.
     */
    Observable<Controller.Complete> getControllerComplete(Controller.Simple controller);

    Observable<Controller.Servers> getControllerServers();

    Observable<EnergyCardData> getEnergyCardData();

    Observable<GuestController.GuestUsersList> getGuestUsersPermissions();

    void setConfiguration(Configuration configuration);
}
