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

import kotlin.i0.d.a_2;
import kotlin.i0.e.n_2;
import kotlin.i_2;
import kotlin.k_2;

/**
 * A thin wrapper around connectivity and publishing connection availability updates
 */

public final class NetworkMonitor {

	private final Context context;
	private final AppLifecycleState appLifecycleState;
	private final NetworkConnectionUpdates networkConnectionUpdates;
	private final InternetConnectionUpdatesPublisher internetConnectionUpdatesHandler;

	private final i_2 connectivityManager;
	private final i_2 networkCallback;
	private final Set<String> networks;
	private boolean registered;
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

		// Fails fast with the parameter name when any dependency is null.
		n_2.e(context, "context");
		n_2.e(appLifecycleState, "appLifecycleState");
		n_2.e(networkConnectionUpdates, "networkConnectionUpdates");
		n_2.e(internetConnectionUpdatesHandler, "internetConnectionUpdatesHandler");

		this.context = context;
		this.appLifecycleState = appLifecycleState;
		this.networkConnectionUpdates = networkConnectionUpdates;
		this.internetConnectionUpdatesHandler = internetConnectionUpdatesHandler;
		// The connectivity manager and callback are created lazily on first use; the manager is
		// null if the service is missing or of another type.
		this.connectivityManager = k_2.b(new a_2<ConnectivityManager>() {
			@Override
			public ConnectivityManager invoke() {
				final Object value = NetworkMonitor.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
				return value instanceof ConnectivityManager ? (ConnectivityManager) value : null;
			}
		});
		this.networkCallback = k_2.b(new a_2<ConnectivityManager.NetworkCallback>() {
			@Override
			public ConnectivityManager.NetworkCallback invoke() {
				return NetworkMonitor.this.createNetworkCallback();
			}
		});
		this.networks = new LinkedHashSet<>();
		this.lock = new Object();

		// Network callbacks are registered only while the app is in the foreground, driven by the
		// lifecycle events.
		this.observeAppState();
	}

	private ConnectivityManager.NetworkCallback createNetworkCallback() {
		return new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				super.onAvailable(network);
				n_2.e(network, "network");
				synchronized (lock) {
					// Networks are tracked by their string form; a set keeps a network reported
					// twice from being counted twice.
					networks.add(network.toString());
				}

				m.a.a_2.f("Network connection available, netId: " + network + ", all networks: " + networks + ", isConnected: " + true);
				publishConnection();

				internetConnectionUpdatesHandler.setInternetConnectionUpdate(true);
			}

			@Override
			public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
				super.onCapabilitiesChanged(network, networkCapabilities);
				n_2.e(network, "network");
				n_2.e(networkCapabilities, "networkCapabilities");

				final boolean isConnected;
				// Internet counts only when the network both offers internet and has been
				// validated.
				if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
					isConnected = true;
				} else {
					isConnected = false;
				}
				m.a.a_2.f("Network capabilities changed, all networks: " + networks + ", isConnected: " + isConnected);
				// Reports internet only while at least one network is tracked and this one is
				// validated.
				internetConnectionUpdatesHandler.setInternetConnectionUpdate(isConnected() && isConnected);
			}

			@Override
			public void onLost(Network network) {
				super.onLost(network);
				n_2.e(network, "network");

				synchronized (lock) {
					networks.remove(network.toString());
				}

				m.a.a_2.f("Network connection lost, netId: " + network + ", all networks: " + networks + ", isConnected: " + isConnected());
				publishConnection();

				// Any loss reports no internet, even if other networks remain; a later capability
				// change can report it again.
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

	private NetworkConnection currentConnection() {

		final ConnectivityManager connectivityManager = getConnectivityManager();
		if (connectivityManager == null) {
			return NetworkConnection.None.INSTANCE;
		}

		final NetworkConnection networkConnection;
		// Before API 23 getActiveNetwork is unavailable, so the older NetworkInfo type is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

			if (networkInfo == null) {
				return NetworkConnection.None.INSTANCE;
			}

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

			// Wi-Fi is checked first, so a network with both transports counts as Wi-Fi.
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

	private boolean isConnected() {
		// Read without the lock, so the answer may be a moment out of date.
		return !this.networks.isEmpty();
	}

	private void onDisconnected() {
		unregisterCallback();
	}

	private void onConnected() {
		// Publishes the current connection right away, since the callback may not fire for a
		// network that is already up.
		networkConnectionUpdates.setNetworkConnectionUpdate(currentConnection());
		registerCallback();
	}

	private void publishConnection() {
		networkConnectionUpdates.setNetworkConnectionUpdate(currentConnection());
	}

	private void registerCallback() {
		// The flag prevents registering the same callback twice, which ConnectivityManager
		// rejects.
		if (registered) {
			return;
		}

		m.a.a_2.f("Register callback");

		final ConnectivityManager connectivityManager = getConnectivityManager();
		if (connectivityManager != null) {
			connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.getNetworkCallbackInstance());
		}

		// Set even when there is no connectivity manager, so unregister still clears it later.
		registered = true;
	}

	private void observeAppState() {

		appLifecycleState.subscribe(
				(final Boolean isForeground) -> {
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

		// Any unregister failure is logged, and the flag is still cleared so a later register can
		// run.
		try {
			final ConnectivityManager connectivityManager = getConnectivityManager();
			if (connectivityManager != null) {
				connectivityManager.unregisterNetworkCallback(this.getNetworkCallbackInstance());
			}
			m.a.a_2.f("Unregister callback");
		} catch (Exception e) {
			m.a.a_2.c("Unregister Failed %s", e.getMessage());
		}

		registered = false;
	}
}
