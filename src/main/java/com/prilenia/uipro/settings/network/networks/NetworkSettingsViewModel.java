/*
 * Loads the hub's network interfaces once, at construction, and turns them into screen state. That
 * state is a list of rows sorted by priority, a subtitle naming the best connected interface, and
 * a flag that is set when that subtitle exists. Loading is switched on before the request and
 * switched off after each emitted result or on error. Row clicks and Wi-Fi settings requests go
 * out as one-shot events for the screen to act on. The text of each row and of the subtitle comes
 * from string resources chosen by interface type, connection state and error.
 */
package com.prilenia.uipro.settings.network.networks;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.settings.network.NetworkUiMapper;
import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkErrorType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiNetwork;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkSettingsViewModel extends BaseViewModel {

    @NotNull
    private final NetworkRepository repository;

    @NotNull
    private final MutableLiveData<String> subtitle;

    @NotNull
    private final MutableLiveData<Boolean> hasActiveInterface;

    @NotNull
    private final MutableLiveData<List<NetworkItem>> interfaceItems;

    @NotNull
    private final DiffUtil.ItemCallback<NetworkItem> diffCallback;

    @NotNull
    private final SingleLiveEvent<Boolean> wifiSettingsRequested;

    @NotNull
    private final SingleLiveEvent<Interface> networkSelected;

    public NetworkSettingsViewModel(@NotNull Application application, @NotNull NetworkRepository networkSettingsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkSettingsRepository, "networkSettingsRepository");
        this.repository = networkSettingsRepository;
        // A single callback instance is made here and handed out through getDiffCallback for the
        // list adapter.
        this.diffCallback = new InterfaceDiffCallback();

        this.subtitle = new MutableLiveData<>();
        // Starts false, so the screen shows no active interface until the first load result
        // arrives.
        this.hasActiveInterface = new MutableLiveData<>(false);
        this.interfaceItems = new MutableLiveData<>();
        this.wifiSettingsRequested = new SingleLiveEvent<>();
        this.networkSelected = new SingleLiveEvent<>();

        // Loading is set before the request starts, so the flag is already on when the first
        // result or error turns it off.
        setIsLoading(true);
        loadInterfaces();
    }

    @NotNull
    public final MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    @NotNull
    public final SingleLiveEvent<Interface> getNetworkSelected() {
        return networkSelected;
    }

    @NotNull
    public final DiffUtil.ItemCallback<NetworkItem> getDiffCallback() {
        return diffCallback;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getWifiSettingsRequested() {
        return wifiSettingsRequested;
    }

    @NotNull
    public final MutableLiveData<List<NetworkItem>> getInterfaceItems() {
        return interfaceItems;
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasActiveInterface() {
        return hasActiveInterface;
    }

    private final List<NetworkItem> buildItems(Interfaces interfaces) {
        // Sorting produces a new list in ascending priority, so the repository's list keeps its
        // order; for example, priorities 2, 0, 1 give rows in the order 0, 1, 2.
        List<Interface> sortedInterfaces = CollectionsKt.sortedWith(interfaces.getInterfaces(), new InterfacePriorityComparator<Interface>());
        // The capacity is the sorted list's size; the 10 would be used only for an iterable that
        // is not a collection.
        List<NetworkItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedInterfaces, 10));
        for (Interface iface : sortedInterfaces) {
            NetworkItem item = new NetworkItem(interfaceLabel(iface),
                    describeInterface(iface), iface);
            items.add(item);
        }
        return items;
    }

    public final void requestWifiSettings() {
        // postValue lets the event be raised from any thread, and the value sent is always true.
        this.wifiSettingsRequested.postValue(true);
    }

    public final void selectNetwork(@NotNull Interface networkInterface) {
        Intrinsics.checkNotNullParameter(networkInterface, "networkInterface");
        this.networkSelected.postValue(networkInterface);
    }

    // Describes the connected interface with the lowest priority value, or null if none is connected.
    private final String computeSubtitle(Interfaces interfaces) {
        // Only interfaces with internet available compete; when there are none, the result is
        // null.
        List<Interface> connected = new ArrayList<>();
        for (Interface iface : interfaces.getInterfaces()) {
            if (iface.getInternetAvailable()) {
                connected.add(iface);
            }
        }
        Iterator iterator = connected.iterator();
        Object minObj;
        if (!iterator.hasNext()) {
            minObj = null;
        } else {
            minObj = iterator.next();
            if (iterator.hasNext()) {
                int minV = ((Interface) minObj).getPriority();

                do {
                    Object e = iterator.next();
                    int v = ((Interface) e).getPriority();
                    // Strict greater-than keeps the earlier interface on a tie; for example,
                    // priorities 3, 1, 1 pick the first interface with 1.
                    if (minV > v) {
                        minObj = e;
                        minV = v;
                    }
                } while (iterator.hasNext());
            }
        }

        if (minObj != null) {
            Network network;
            String ssid;
            switch (((Interface) minObj).getType()) {
                case ETHERNET:
                    ssid = getString(R.string.ui7_network_ethernet);
                    break;
                case LTE:
                    // The LTE subtitle is just the label and a colon, with nothing after it.
                    ssid = (Intrinsics.stringPlus(getString(R.string.ui7_lte_caps), ": "));
                    break;
                case WIFI:
                    if (NetworkKt.isAccessPoint((Interface) minObj)) {
                        ssid = getString(R.string.ui7_access_point);
                    } else {
                        WifiNetwork wifi = ((Interface) minObj).getWifi();
                        String networkName = "";
                        // A missing wifi, network or SSID leaves the name empty, so the subtitle
                        // reads as the Wi-Fi label, a colon and nothing more.
                        if (wifi != null && (network = wifi.getNetwork()) != null && network.getSsid() != null) {
                            networkName = network.getSsid();
                        }
                        ssid = getString(R.string.ui7_wifi_caps) + ": " + networkName;
                    }
                    break;
                default:
                    // Any other type yields null, which the loader turns into no active interface
                    // and an empty subtitle.
                    ssid = null;
            }


            return ssid;
        } else {
            return null;
        }
    }


    private final void loadInterfaces() {
        Observable observable = RxTransformersKt.applyIoMainObservable(this.repository.getInterfaces())
                .doAfterNext((i) -> hideLoading(this, i));
        Intrinsics.checkNotNullExpressionValue(observable, "networkSettingsRepositor\u2026t { setIsLoading(false) }");
        safeSubscribe(observable, new Function1<Interfaces, Unit>() {
            public void loadInterfacesLambda(Interfaces it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String subtitleText = (computeSubtitle(it));

                // The flag and the subtitle both come from one computeSubtitle call: a null result
                // gives false and an empty string.
                hasActiveInterface.postValue((subtitleText != null));
                subtitle.postValue((subtitleText != null ? subtitleText : ""));
                // Items are rebuilt from scratch on each emission, and the adapter's diff callback
                // then works out which rows changed.
                getInterfaceItems().postValue(buildItems(it));
            }

            @Override
            public Unit invoke(Interfaces interfaces) {
                loadInterfacesLambda(interfaces);

                return Unit.INSTANCE;
            }

        }, new Function1<Throwable, Unit>() {
            public void loadError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The error is only printed; the previous subtitle, flag and items stay as they
                // were.
                it.printStackTrace();
                // An error ends the request and switches loading off.
                setIsLoading(false);
            }

            @Override
            public Unit invoke(Throwable throwable) {
                this.loadError(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static helper for the doAfterNext lambda; the emitted interfaces are ignored.
     */
    private static final void hideLoading(NetworkSettingsViewModel viewModel, Interfaces it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setIsLoading(false);
    }

    private final String interfaceLabel(Interface iface) {
        // NetworkUiMapper supplies the label's string resource id, which is turned into text here.
        return this.getString(NetworkUiMapper.INSTANCE.interfaceLabel(iface));
    }

    /**
     * Builds a row's second line from the interface type, its connection state and its error, with
     * the order of checks differing per type.
     */
    private final String describeInterface(Interface iface) {
        String status = "";
        switch (iface.getType()) {
            case ETHERNET:
                // For Ethernet, a working connection wins over any error, and no error with no
                // internet reads as not connected.
                if (iface.getInternetAvailable()) {
                    status = getString(R.string.ui7_Connected);
                } else if (iface.getError() != null) {
                    status = errorMessage(iface.getError());
                } else {
                    status = (getString(R.string.ui7_not_connected_lcase));
                }
                break;
            case LTE:
                // LTE shows text only when offline, so a connected LTE row has an empty status; an
                // offline one with no error is also empty, since errorMessage(null) returns "".
                if (!iface.getInternetAvailable()) {
                    status = errorMessage(iface.getError());
                }
                break;
            case WIFI:

                // For Wi-Fi the error is checked first, so it hides both an access point's on/off
                // state and a connected network's SSID.
                if (iface.getError() != null) {
                    status = errorMessage(iface.getError());
                } else if (NetworkKt.isAccessPoint(iface)) {
                    status = iface.getEnabled() == EnabledStatus.ON ? getString(R.string.ui7_enabled) :
                            getString(R.string.ui7_general_off);

                } else if (iface.getInternetAvailable()) {
                    // Each null step along wifi, network and SSID falls back to an empty string.
                    status = iface.getWifi() ==null ?  "" : iface.getWifi().getNetwork() ==null ?  "" :iface.getWifi().getNetwork().getSsid() ==null? "" : iface.getWifi().getNetwork().getSsid();
                } else {

                    // Offline Wi-Fi shows auto only for AUTO; ON and any other value show off.
                    if (iface.getEnabled() == EnabledStatus.AUTO) {
                        status = getString(R.string.ui7_general_auto);
                    } else {
                       status = (getString(R.string.ui7_general_off));
                    }
                }
                break;
            default:
                // Any type outside the three cases throws here, whereas computeSubtitle returns
                // null for it.
                throw new NoWhenBranchMatchedException();
        }
        return status;

    }

    private final String errorMessage(NetworkErrorType errorType) {
        // A null error maps to an empty string, so callers can pass getError() without checking it
        // first.
        if (errorType == null) {
            return "";
        }
        String message;
        switch (errorType) {
            case CABLE_NOT_CONNECTED:
                message = getString(R.string.ui7_not_connected_lcase);
                break;
            case CONNECTION_FAILED:
            // Both failure kinds share one message.
            case NO_INTERNET_CONNECTION:
                message = getString(R.string.ui7_network_connection_failed);
                break;
            case INVALID_PIN:
                message = getString(R.string.ui7_network_invalid_pin_code);
                break;
            case MODEM_UNRESPONSIVE:
                message = getString(R.string.ui7_modem_unresponsive);
                break;
            case INVALID_PARAMETERS:
                message = getString(R.string.ui7_network_invalid_parameters);
                break;
            case INVALID_INTERNET_CONNECTION_PARAMETERS:
                message = getString(R.string.ui7_network_invalid_internet_connection_parameters);
                break;
            case NO_SIM:
                message = getString(R.string.ui7_no_sim_card);
                break;
            case OPERATOR_NOT_SUPPORTED:
                message = getString(R.string.ui7_not_supported_operator);
                break;
            case UNKNOWN:
                message = getString(R.string.ui7_something_went_wrong);
                break;
            default:
                // Error types not listed map to an empty string.
                message = "";
        }

        return message;
    }
}
