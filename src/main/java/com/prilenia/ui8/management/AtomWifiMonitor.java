package com.prilenia.ui8.management;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.ApiRest;
import com.lordemex.data.utils.NetworkConnection;
import com.lordemex.data.utils.NetworkConnectionUpdates;
import com.lordemex.domain.util.AppRxSchedulers;

import java.util.Locale;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;

/**
 * Watches the phone's Wi-Fi while a controller is set up over its own access point. The
 * controller's access point is a Wi-Fi network without internet access; its gateway is the
 * controller, whose local API (ApiRest) is pointed at that address whenever it is found.
 */
public class AtomWifiMonitor {
    private final Context context;
    private final AppRxSchedulers appRxSchedulers;
    private final NetworkConnectionUpdates networkUpdates;

    public AtomWifiMonitor(Context context, AppRxSchedulers appRxSchedulers, NetworkConnectionUpdates networkUpdates) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appRxSchedulers = appRxSchedulers;
        this.networkUpdates = networkUpdates;
    }

    public boolean isWifiEnabled() {
        WifiManager wifiManager = wifiManager();
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * True while the phone is on a Wi-Fi network without internet access, the controller's own
     * access point; the controller's local API then points at the network's gateway.
     */
    public boolean isConnectedToAtom() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null
                || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return false;
        }
        String gateway = gatewayAddress();
        if (gateway == null) {
            return false;
        }
        ApiRest.INSTANCE.initAtom(gateway);
        return true;
    }

    /**
     * Each change of the phone's network connection.
     */
    public Observable<NetworkConnection> observeConnection() {
        return RxJavaInterop.toV2Observable(networkUpdates.getNetworkConnectionObservable())
                .observeOn(appRxSchedulers.getMain());
    }

    /**
     * Whether the phone is on the controller's access point: now, then at each change.
     */
    public Observable<Boolean> observeConnectionState() {
        Observable<Boolean> changes = observeConnection().map(connection -> isConnectedToAtom());
        return changes.startWith(isConnectedToAtom()).distinctUntilChanged();
    }

    private String gatewayAddress() {
        WifiManager wifiManager = wifiManager();
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return null;
        }
        int address = dhcpInfo.gateway;
        return String.format(Locale.US, "%d.%d.%d.%d",
                address & 0xff, (address >> 8) & 0xff, (address >> 16) & 0xff, (address >> 24) & 0xff);
    }

    private WifiManager wifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
