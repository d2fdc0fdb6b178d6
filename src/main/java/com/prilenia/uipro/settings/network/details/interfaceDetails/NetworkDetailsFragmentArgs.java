/*
 * Rebuilds the required network interface argument from the Bundle handed to the network details
 * screen and exposes it through a getter. fromBundle is the only way to get an instance because
 * the constructor is private, and it either stores a non-null Interface or throws, so the map
 * always holds that one key. equals and hashCode compare only that stored value.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkDetailsFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private NetworkDetailsFragmentArgs() {}

	@SuppressWarnings("unchecked")
	public static NetworkDetailsFragmentArgs fromBundle(Bundle bundle) {
		NetworkDetailsFragmentArgs __result = new NetworkDetailsFragmentArgs();
		// Sets the class loader first so the Bundle can rebuild the app's Interface object when it
		// reads the stored value.
		bundle.setClassLoader(NetworkDetailsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("networkInterface")) {
			Interface networkInterface;
			// This is a runtime check on the declared type: if Interface is neither Parcelable nor
			// Serializable, every call fails with UnsupportedOperationException, even when the key
			// is present.
			if (Parcelable.class.isAssignableFrom(Interface.class) || Serializable.class.isAssignableFrom(Interface.class)) {
				networkInterface = (Interface) bundle.get("networkInterface");
			} else {
				throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key that is present but holds null is rejected the same way as a missing key, so
			// getNetworkInterface never returns null on an instance made here.
			if (networkInterface == null) {
				throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("networkInterface", networkInterface);
		} else {
			throw new IllegalArgumentException("Required argument \"networkInterface\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public Interface getNetworkInterface() {
		return (Interface) arguments.get("networkInterface");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		NetworkDetailsFragmentArgs that = (NetworkDetailsFragmentArgs) object;
		if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
			return false;
		}
		// This is a null-safe value comparison: two nulls count as equal, and otherwise the
		// value's own equals decides.
		if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// With an interface hashing to 5 the result is 31 * 1 + 5 = 36; a null value would give
		// 31.
		result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "NetworkDetailsFragmentArgs{"
				+ "networkInterface=" + getNetworkInterface()
				+ "}";
	}
}
