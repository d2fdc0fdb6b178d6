/*
 * Declares network-interface management addressed by interface name. Create, delete, enable,
 * configure and Wi-Fi scan start and stop return Completables, while interface lists, single
 * interfaces and their updates come as Observables. Scan results are read through getWifiPoints,
 * which takes no name, and the security list arrives once as a Single.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SecurityList;
import com.lordemex.data.ezlo.hub.nma.models.pojo.UpdatedInterface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NetworkRepository {


    io.reactivex.Completable createNetwork(String interfaceName, String ssid, String password);

    io.reactivex.Completable deleteNetwork(String interfaceName);

    Observable<Interfaces> getInterfaces();

    io.reactivex.Completable setInterfaceEnabled(String name, boolean enabled);

    io.reactivex.Completable stopWifiScan(String name);

    io.reactivex.Completable configureNetwork(String name, Network network);

    io.reactivex.Completable startWifiScan(String name);

    Observable<Interface> getInterface(String name);

    /**
     * Emits UpdatedInterface objects for the given name, a separate type from the Interface that
     * getInterface emits.
     */
    Observable<UpdatedInterface> getUpdatedInterface(String name);

    Observable<List<WifiPoint>> getWifiPoints();

    Single<SecurityList> getSecurityList();
}
