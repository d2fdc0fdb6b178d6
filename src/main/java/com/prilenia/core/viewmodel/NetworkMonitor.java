/*
 * Publishes network state to two sinks: NetworkConnectionUpdates gets the active connection type
 * (WiFi, Cellular, Unknown or None) and InternetConnectionUpdatesPublisher gets a connected flag.
 * It follows AppLifecycleState: on foreground it publishes the current type and registers a
 * ConnectivityManager callback, on background it unregisters that callback. The callback keeps the
 * string forms of available networks in a set under a lock and reports internet from availability,
 * loss and capability changes. The ConnectivityManager and the callback are created lazily, and
 * the same callback instance is used for register and unregister.
 */
package com.prilenia.core.viewmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.data.utils.NetworkConnection;
import com.lordemex.data.utils.NetworkConnectionUpdates;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A thin wrapper around connectivity and publishing connection availability updates
 */

public final class NetworkMonitor {

	private final Context context;
	private final AppLifecycleState appLifecycleState;
	private final NetworkConnectionUpdates networkConnectionUpdates;
	private final InternetConnectionUpdatesPublisher internetConnectionUpdatesHandler;

	/**
	 * Looked up on first use; holds null when the system service is not a ConnectivityManager,
	 * which the callers check.
	 */
	private final Lazy connectivityManager;
	/**
	 * A single instance, since unregisterNetworkCallback must get the same object that was
	 * registered.
	 */
	private final Lazy networkCallback;
	/**
	 * String forms of networks reported available and not yet lost; a non-empty set makes
	 * isConnected true, and insertion order is kept for the log output.
	 */
	private final Set<String> networks;
	/**
	 * True between registerCallback and unregisterCallback, so repeated foreground or background
	 * events neither register twice nor unregister an unregistered callback.
	 */
	private boolean registered;
	/**
	 * Guards adds and removes on networks, which arrive from the ConnectivityManager callback.
	 */
	private final Object lock;

	/**
	 * Network Monitor constructor
	 *
	 * @param context                          The context to get network status
	 * @param appLifecycleState                AppLifecycleState to listen for the app going to foreground
	 *                                         or background
	 * @param networkConnectionUpdates         publishes network connection information
	 * @param internetConnectionUpdatesHandler publishes internet connection information
	 */
	public NetworkMonitor(final Context context,
						  final AppLifecycleState appLifecycleState,
						  final NetworkConnectionUpdates networkConnectionUpdates,
						  final InternetConnectionUpdatesPublisher internetConnectionUpdatesHandler) {

		// These throw on a null argument before any field is assigned.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(appLifecycleState, "appLifecycleState");
		Intrinsics.checkNotNullParameter(networkConnectionUpdates, "networkConnectionUpdates");
		Intrinsics.checkNotNullParameter(internetConnectionUpdatesHandler, "internetConnectionUpdatesHandler");

		this.context = context;
		this.appLifecycleState = appLifecycleState;
		this.networkConnectionUpdates = networkConnectionUpdates;
		this.internetConnectionUpdatesHandler = internetConnectionUpdatesHandler;
		this.connectivityManager = LazyKt.lazy(new Function0<ConnectivityManager>() {
			@Override
			public ConnectivityManager invoke() {
				final Object value = NetworkMonitor.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
				return value instanceof ConnectivityManager ? (ConnectivityManager) value : null;
			}
		});
		this.networkCallback = LazyKt.lazy(new Function0<ConnectivityManager.NetworkCallback>() {
			@Override
			public ConnectivityManager.NetworkCallback invoke() {
				return NetworkMonitor.this.createNetworkCallback();
			}
		});
		this.networks = new LinkedHashSet<>();
		this.lock = new Object();

		// Runs last, after every field is set, because the lifecycle BehaviorSubject can deliver
		// its current state at once and call onConnected.
		this.observeAppState();
	}

	private ConnectivityManager.NetworkCallback createNetworkCallback() {
		return new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				super.onAvailable(network);
				Intrinsics.checkNotNullParameter(network, "network");
				synchronized (lock) {
					// The set ignores a network already present, so a repeated onAvailable leaves
					// the count unchanged.
					networks.add(network.toString());
				}

				timber.log.Timber.v("Network connection available, netId: " + network + ", all networks: " + networks + ", isConnected: " + true);
				// Publishes the type of the active network, which need not be the network just
				// reported.
				publishConnection();

				// Reports internet as available before the network's capabilities are known.
				internetConnectionUpdatesHandler.setInternetConnectionUpdate(true);
			}

			@Override
			public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
				super.onCapabilitiesChanged(network, networkCapabilities);
				Intrinsics.checkNotNullParameter(network, "network");
				Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");

				final boolean isConnected;
				// Both capabilities are required; INTERNET without VALIDATED yields false.
				if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
					isConnected = true;
				} else {
					isConnected = false;
				}
				timber.log.Timber.v("Network capabilities changed, all networks: " + networks + ", isConnected: " + isConnected);
				// Also requires a tracked network, so a capability change arriving while the set
				// is empty reports false.
				internetConnectionUpdatesHandler.setInternetConnectionUpdate(isConnected() && isConnected);
			}

			@Override
			public void onLost(Network network) {
				super.onLost(network);
				Intrinsics.checkNotNullParameter(network, "network");

				synchronized (lock) {
					// Removing a network that was never added leaves the set unchanged.
					networks.remove(network.toString());
				}

				timber.log.Timber.v("Network connection lost, netId: " + network + ", all networks: " + networks + ", isConnected: " + isConnected());
				publishConnection();

				// Reports false on every loss whatever remains in networks; a later capability
				// change on a remaining network can report true again.
				internetConnectionUpdatesHandler.setInternetConnectionUpdate(false);
			}
		};
	}

	private ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) connectivityManager.getValue();
	}

	private ConnectivityManager.NetworkCallback getNetworkCallbackInstance() {
		return (ConnectivityManager.NetworkCallback) networkCallback.getValue();
	}

	/**
	 * Reads the active network from ConnectivityManager instead of the networks set, returning
	 * None when the manager, the active network or its capabilities are missing.
	 */
	private NetworkConnection currentConnection() {

		final ConnectivityManager connectivityManager = getConnectivityManager();
		if (connectivityManager == null) {
			return NetworkConnection.None.INSTANCE;
		}

		final NetworkConnection networkConnection;
		// getActiveNetwork needs API 23, so older releases map the NetworkInfo type instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

			if (networkInfo == null) {
				return NetworkConnection.None.INSTANCE;
			}

			// Only TYPE_WIFI and TYPE_MOBILE map to a named type; any other type gives Unknown.
			switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					networkConnection = NetworkConnection.WiFi.INSTANCE;
					break;
				case ConnectivityManager.TYPE_MOBILE:
					networkConnection = NetworkConnection.Cellular.INSTANCE;
					break;
				default:
					networkConnection = NetworkConnection.Unknown.INSTANCE;
					break;
			}
		} else {
			final Network activeNetwork = connectivityManager.getActiveNetwork();

			if (activeNetwork == null) {
				return NetworkConnection.None.INSTANCE;
			}

			final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

			if (networkCapabilities == null) {
				return NetworkConnection.None.INSTANCE;
			}

			// WiFi is checked first, so a network with both WiFi and cellular transports reports
			// WiFi.
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				networkConnection = NetworkConnection.WiFi.INSTANCE;
			} else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				networkConnection = NetworkConnection.Cellular.INSTANCE;
			} else {
				networkConnection = NetworkConnection.Unknown.INSTANCE;
			}
		}

		return networkConnection;
	}

	/**
	 * True while a network from onAvailable has not been lost; capabilities play no part here.
	 */
	private boolean isConnected() {
		return !this.networks.isEmpty();
	}

	private void onDisconnected() {
		// Only unregisters; networks keeps its entries and nothing is published.
		unregisterCallback();
	}

	private void onConnected() {
		// Publishing before registering gives subscribers a value before any callback arrives.
		networkConnectionUpdates.setNetworkConnectionUpdate(currentConnection());
		registerCallback();
	}

	private void publishConnection() {
		networkConnectionUpdates.setNetworkConnectionUpdate(currentConnection());
	}

	private void registerCallback() {
		if (registered) {
			return;
		}

		timber.log.Timber.v("Register callback");

		final ConnectivityManager connectivityManager = getConnectivityManager();
		if (connectivityManager != null) {
			// registered becomes true even without a ConnectivityManager, so unregisterCallback
			// then only resets the flag.
			connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.getNetworkCallbackInstance());
		}

		registered = true;
	}

	private void observeAppState() {

		appLifecycleState.subscribe(
				(final Boolean isForeground) -> {
					// The BehaviorSubject hands over the latest state at subscription, so this
					// runs once at construction if a state exists.
					if (isForeground) {
						onConnected();
					} else {
						onDisconnected();
					}
				}
		);
	}

	private void unregisterCallback() {
		if (!registered) {
			return;
		}

		// Failures are logged and swallowed, and registered is still reset so the next foreground
		// registers again.
		try {
			final ConnectivityManager connectivityManager = getConnectivityManager();
			if (connectivityManager != null) {
				connectivityManager.unregisterNetworkCallback(this.getNetworkCallbackInstance());
			}
			timber.log.Timber.v("Unregister callback");
		} catch (Exception e) {
			timber.log.Timber.e("Unregister Failed %s", e.getMessage());
		}

		registered = false;
	}
}
