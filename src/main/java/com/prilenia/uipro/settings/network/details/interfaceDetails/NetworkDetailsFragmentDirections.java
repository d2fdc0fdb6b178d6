/*
 * Builds the navigation actions that leave the network details screen, one static factory per
 * action. Three actions carry arguments: each is a small holder that keeps its values in a HashMap
 * keyed by argument name and turns them into a Bundle under the same names when getArguments is
 * called. The password action has no arguments and uses a plain action-only object. The selection
 * action takes one required value at construction, and encryption and channel can be added
 * afterwards by chaining setters. For every holder, equals and hashCode cover both the arguments
 * and the action id.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.settings.network.ap.selection.data.AccessPointSettingSelectionType;
import com.prilenia.uipro.settings.network.ap.selection.data.Channel;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkDetailsFragmentDirections {

	/**
	 * Only networkInterface is checked for null; currentAccessPointName may be null and is still
	 * stored.
	 */
	public static NetworkDetailsToAccessPointName actionToAccessPointName(Interface networkInterface,
			String currentAccessPointName) {
		return new NetworkDetailsToAccessPointName(networkInterface, currentAccessPointName);
	}

	/**
	 * There are no arguments, so the result's Bundle holds no keys for this destination.
	 */
	public static NavDirections actionToAccessPointPassword() {
		return new ActionOnlyNavDirections(R.id.networkDetailsToAccessPointPassword);
	}

	public static NetworkDetailsToAccessPointPinCode actionToAccessPointPinCode(
			Interface networkInterface) {
		return new NetworkDetailsToAccessPointPinCode(networkInterface);
	}

	public static NetworkDetailsToAccessPointSelection actionToAccessPointSelection(
			AccessPointSettingSelectionType selectionType) {
		return new NetworkDetailsToAccessPointSelection(selectionType);
	}

	public static class NetworkDetailsToAccessPointName implements NavDirections {
		/**
		 * Raw map from argument name to value; a key is only present once the constructor or a
		 * setter has put it there.
		 */
		private final HashMap arguments = new HashMap();

		private NetworkDetailsToAccessPointName(Interface networkInterface,
												String currentAccessPointName) {
			// The null check runs when the action is built, so a bad value fails at the call site
			// and not later while the Bundle is being built.
			if (networkInterface == null) {
				throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
			}
			arguments.put("networkInterface", networkInterface);
			// The key is stored even for a null name, so getArguments always writes it and the
			// destination reads null, not a missing key.
			arguments.put("currentAccessPointName", currentAccessPointName);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("networkInterface")) {
				Interface networkInterface = (Interface) arguments.get("networkInterface");
				// Parcelable types go through putParcelable, and so does a null value. Types that
				// are only Serializable go through putSerializable. Any other type throws each
				// time the Bundle is built.
				if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
					__result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
				} else if (Serializable.class.isAssignableFrom(Interface.class)) {
					__result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
				} else {
					throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			if (arguments.containsKey("currentAccessPointName")) {
				String currentAccessPointName = (String) arguments.get("currentAccessPointName");
				// putString accepts null, so a null name reaches the Bundle unchanged.
				__result.putString("currentAccessPointName", currentAccessPointName);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.networkDetailsToAccessPointName;
		}

		@SuppressWarnings("unchecked")
		public Interface getNetworkInterface() {
			return (Interface) arguments.get("networkInterface");
		}

		@SuppressWarnings("unchecked")
		public String getCurrentAccessPointName() {
			return (String) arguments.get("currentAccessPointName");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			NetworkDetailsToAccessPointName that = (NetworkDetailsToAccessPointName) object;
			if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
				return false;
			}
			if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
				return false;
			}
			if (arguments.containsKey("currentAccessPointName") != that.arguments.containsKey("currentAccessPointName")) {
				return false;
			}
			// The name is compared null-safely, so two actions with a null name count as equal
			// when their interfaces match.
			if (getCurrentAccessPointName() != null ? !getCurrentAccessPointName().equals(that.getCurrentAccessPointName()) : that.getCurrentAccessPointName() != null) {
				return false;
			}
			// The id is a constant for this class, so this check cannot change the result for two
			// objects of the same class, but it keeps equals consistent with hashCode, which folds
			// the id in.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
			result = 31 * result + (getCurrentAccessPointName() != null ? getCurrentAccessPointName().hashCode() : 0);
			// If the interface hash is 1 and the name hash is 2, the result is (31 + 1) * 31 + 2 =
			// 994, then 994 * 31 + actionId = 30814 + actionId. The multiplications wrap silently
			// on int overflow.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "NetworkDetailsToAccessPointName(actionId=" + getActionId() + "){"
					+ "networkInterface=" + getNetworkInterface()
					+ ", currentAccessPointName=" + getCurrentAccessPointName()
					+ "}";
		}
	}

	public static class NetworkDetailsToAccessPointSelection implements NavDirections {
		private final HashMap arguments = new HashMap();

		/**
		 * selectionType is the only required argument; encryption and channel start out absent
		 * from the map.
		 */
		private NetworkDetailsToAccessPointSelection(AccessPointSettingSelectionType selectionType) {
			if (selectionType == null) {
				throw new IllegalArgumentException("Argument \"selectionType\" is marked as non-null but was passed a null value.");
			}
			arguments.put("selectionType", selectionType);
		}

		/**
		 * Optional argument; if it is never set, getArguments() writes EncryptionType.NONE as the default.
		 */
		@SuppressWarnings("unchecked")
		public NetworkDetailsToAccessPointSelection setEncryption(EncryptionType encryption) {
			// Passing null is rejected. To fall back to the default, leave the setter uncalled.
			if (encryption == null) {
				throw new IllegalArgumentException("Argument \"encryption\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("encryption", encryption);
			// Returns this, so calls chain, for example
			// actionToAccessPointSelection(type).setEncryption(e).setChannel(c).
			return this;
		}

		/**
		 * Optional argument; if it is never set, getArguments() writes Channel.CHANNEL1 as the default.
		 */
		@SuppressWarnings("unchecked")
		public NetworkDetailsToAccessPointSelection setChannel(Channel channel) {
			if (channel == null) {
				throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("channel", channel);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("selectionType")) {
				AccessPointSettingSelectionType selectionType = (AccessPointSettingSelectionType) arguments.get("selectionType");
				if (Parcelable.class.isAssignableFrom(AccessPointSettingSelectionType.class) || selectionType == null) {
					__result.putParcelable("selectionType", Parcelable.class.cast(selectionType));
				} else if (Serializable.class.isAssignableFrom(AccessPointSettingSelectionType.class)) {
					__result.putSerializable("selectionType", Serializable.class.cast(selectionType));
				} else {
					throw new UnsupportedOperationException(AccessPointSettingSelectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			// When encryption was never set, the default goes into the Bundle, but getEncryption
			// still returns null because it reads the map and not the Bundle.
			if (arguments.containsKey("encryption")) {
				EncryptionType encryption = (EncryptionType) arguments.get("encryption");
				if (Parcelable.class.isAssignableFrom(EncryptionType.class) || encryption == null) {
					__result.putParcelable("encryption", Parcelable.class.cast(encryption));
				} else if (Serializable.class.isAssignableFrom(EncryptionType.class)) {
					__result.putSerializable("encryption", Serializable.class.cast(encryption));
				} else {
					throw new UnsupportedOperationException(EncryptionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// The default is always written with putSerializable, whichever branch a set value
				// would take.
				__result.putSerializable("encryption", EncryptionType.NONE);
			}
			if (arguments.containsKey("channel")) {
				Channel channel = (Channel) arguments.get("channel");
				if (Parcelable.class.isAssignableFrom(Channel.class) || channel == null) {
					__result.putParcelable("channel", Parcelable.class.cast(channel));
				} else if (Serializable.class.isAssignableFrom(Channel.class)) {
					__result.putSerializable("channel", Serializable.class.cast(channel));
				} else {
					throw new UnsupportedOperationException(Channel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// Same fallback for channel: an unset channel reaches the destination as CHANNEL1
				// while getChannel returns null.
				__result.putSerializable("channel", Channel.CHANNEL1);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.networkDetailsToAccessPointSelection;
		}

		@SuppressWarnings("unchecked")
		public AccessPointSettingSelectionType getSelectionType() {
			return (AccessPointSettingSelectionType) arguments.get("selectionType");
		}

		@SuppressWarnings("unchecked")
		public EncryptionType getEncryption() {
			return (EncryptionType) arguments.get("encryption");
		}

		@SuppressWarnings("unchecked")
		public Channel getChannel() {
			return (Channel) arguments.get("channel");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			NetworkDetailsToAccessPointSelection that = (NetworkDetailsToAccessPointSelection) object;
			if (arguments.containsKey("selectionType") != that.arguments.containsKey("selectionType")) {
				return false;
			}
			if (getSelectionType() != null ? !getSelectionType().equals(that.getSelectionType()) : that.getSelectionType() != null) {
				return false;
			}
			// Key presence is compared before the values, so an action with encryption left unset
			// is not equal to one set explicitly to NONE, even though both produce the same
			// Bundle.
			if (arguments.containsKey("encryption") != that.arguments.containsKey("encryption")) {
				return false;
			}
			if (getEncryption() != null ? !getEncryption().equals(that.getEncryption()) : that.getEncryption() != null) {
				return false;
			}
			if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
				return false;
			}
			if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getSelectionType() != null ? getSelectionType().hashCode() : 0);
			// An unset encryption or channel adds 0 before the next multiply by 31.
			result = 31 * result + (getEncryption() != null ? getEncryption().hashCode() : 0);
			result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			// Optional arguments that were never set print as null here, not as their Bundle
			// defaults.
			return "NetworkDetailsToAccessPointSelection(actionId=" + getActionId() + "){"
					+ "selectionType=" + getSelectionType()
					+ ", encryption=" + getEncryption()
					+ ", channel=" + getChannel()
					+ "}";
		}
	}

	public static class NetworkDetailsToAccessPointPinCode implements NavDirections {
		private final HashMap arguments = new HashMap();

		/**
		 * As with the name action, the interface is required and checked when the action is built.
		 */
		private NetworkDetailsToAccessPointPinCode(Interface networkInterface) {
			if (networkInterface == null) {
				throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
			}
			arguments.put("networkInterface", networkInterface);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("networkInterface")) {
				Interface networkInterface = (Interface) arguments.get("networkInterface");
				// Uses the same Parcelable, then Serializable, then throw order as the other
				// holders; the map key is always present because the constructor put it there.
				if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
					__result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
				} else if (Serializable.class.isAssignableFrom(Interface.class)) {
					__result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
				} else {
					throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.networkDetailsToAccessPointPinCode;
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
			NetworkDetailsToAccessPointPinCode that = (NetworkDetailsToAccessPointPinCode) object;
			if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
				return false;
			}
			if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
			// With an interface hashing to 4 this gives (31 + 4) * 31 + actionId = 1085 +
			// actionId.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "NetworkDetailsToAccessPointPinCode(actionId=" + getActionId() + "){"
					+ "networkInterface=" + getNetworkInterface()
					+ "}";
		}
	}
}
