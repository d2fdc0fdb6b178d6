/*
 * Reads the access-point selection screen's arguments from a Bundle: which setting is being
 * chosen, plus the current encryption and channel. The only way to build an instance is
 * fromBundle. selectionType is required and must be non-null, while encryption and channel fall
 * back to EncryptionType.NONE and Channel.CHANNEL1 when absent. A key that is present but holds
 * null is rejected for all three arguments. The getters cast values back out of the arguments map,
 * and equals, hashCode and toString cover all three arguments in the same order.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.settings.network.ap.selection.data.AccessPointSettingSelectionType;
import com.prilenia.uipro.settings.network.ap.selection.data.Channel;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkAccessPointSelectionFragmentArgs implements NavArgs {
  /**
   * Once fromBundle succeeds, all three keys are present, because the optional ones get defaults.
   */
  private final HashMap arguments = new HashMap();

  private NetworkAccessPointSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NetworkAccessPointSelectionFragmentArgs fromBundle(Bundle bundle) {
    NetworkAccessPointSelectionFragmentArgs __result = new NetworkAccessPointSelectionFragmentArgs();
    // Lets the bundle resolve this app's argument classes when it unmarshals them.
    bundle.setClassLoader(NetworkAccessPointSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectionType")) {
      // This check is made on the class, not on the value, so it gives the same answer for every
      // bundle.
      if (Parcelable.class.isAssignableFrom(AccessPointSettingSelectionType.class) || Serializable.class.isAssignableFrom(AccessPointSettingSelectionType.class)) {
        AccessPointSettingSelectionType selectionType = (AccessPointSettingSelectionType)bundle.get("selectionType");
        if (selectionType == null) {
          throw new IllegalArgumentException("Argument \"selectionType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectionType", selectionType);
      } else {
        throw new UnsupportedOperationException(AccessPointSettingSelectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectionType\" is missing and does not have an android:defaultValue");
    }
    // A missing key and a null value are treated differently: an absent key gets the default
    // below, but a key mapped to null throws.
    if (bundle.containsKey("encryption")) {
      if (Parcelable.class.isAssignableFrom(EncryptionType.class) || Serializable.class.isAssignableFrom(EncryptionType.class)) {
        EncryptionType encryption = (EncryptionType)bundle.get("encryption");
        if (encryption == null) {
          throw new IllegalArgumentException("Argument \"encryption\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("encryption", encryption);
      } else {
        throw new UnsupportedOperationException(EncryptionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default used when the caller navigates without an encryption argument.
      __result.arguments.put("encryption", EncryptionType.NONE);
    }
    if (bundle.containsKey("channel")) {
      if (Parcelable.class.isAssignableFrom(Channel.class) || Serializable.class.isAssignableFrom(Channel.class)) {
        Channel channel = (Channel)bundle.get("channel");
        if (channel == null) {
          throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("channel", channel);
      } else {
        throw new UnsupportedOperationException(Channel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default channel when none was passed. For example, a bundle holding only selectionType
      // yields encryption NONE and channel CHANNEL1.
      __result.arguments.put("channel", Channel.CHANNEL1);
    }
    return __result;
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
    NetworkAccessPointSelectionFragmentArgs that = (NetworkAccessPointSelectionFragmentArgs) object;
    // For instances built by fromBundle every key is present, so the getter comparisons decide the
    // result.
    if (arguments.containsKey("selectionType") != that.arguments.containsKey("selectionType")) {
      return false;
    }
    if (getSelectionType() != null ? !getSelectionType().equals(that.getSelectionType()) : that.getSelectionType() != null) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values in order with multiplier 31: result =
    // 31*(31*(31+h(selectionType))+h(encryption))+h(channel), where any null counts as 0.
    result = 31 * result + (getSelectionType() != null ? getSelectionType().hashCode() : 0);
    result = 31 * result + (getEncryption() != null ? getEncryption().hashCode() : 0);
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the arguments in the same order that equals and hashCode use.
    return "NetworkAccessPointSelectionFragmentArgs{"
        + "selectionType=" + getSelectionType()
        + ", encryption=" + getEncryption()
        + ", channel=" + getChannel()
        + "}";
  }
}
