package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SecurityList;
import com.lordemex.data.ezlo.hub.nma.models.pojo.UpdatedInterface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;

import g.a.p;
import g.a.y;

import java.util.List;

/**
 * Manages hub network interfaces by name: create, delete, enable, configure, reset and read state.
 */
public interface NetworkRepository {


    g.a.b_2 createNetwork(String interfaceName, String ssid, String password);

    g.a.b_2 deleteNetwork(String interfaceName);

    p<Interfaces> getInterfaces();

    g.a.b_2 setInterfaceEnabled(String name, boolean enabled);

    g.a.b_2 updateNetworkInterface(String name);

    g.a.b_2 configureNetwork(String name, Network network);

    g.a.b_2 resetNetworkInterface(String name);

    p<Interface> getInterface(String name);

    p<UpdatedInterface> getUpdatedInterface(String name);

    /**
     * Emits the list of visible Wi-Fi points; getSecurityList returns a single security list.
     */
    p<List<WifiPoint>> getWifiPoints();

    y<SecurityList> getSecurityList();
}
