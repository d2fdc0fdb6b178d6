package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.CustomerDevice;

import java.util.List;

import l.e_2;

/**
 * Operations for a single controller under the current configuration.
 */
public interface ControllerService {
    e_2<Controller.Details> getControllerDetails();

    e_2<List<CustomerDevice>> getDevices();

    e_2<String> addDevices(List<CustomerDevice> devices);

    e_2<String> deleteDevices(List<CustomerDevice> devices);

    e_2<Controller.Complete> getControllerComplete(Controller.Simple controller);

    e_2<Controller.Servers> getControllerServers();

    e_2<EnergyCardData> getEnergyCardData();

    e_2<GuestController.GuestUsersList> getGuestUsersPermissions();

    /**
     * Replaces the configuration used by later calls.
     */
    void setConfiguration(Configuration configuration);
}
