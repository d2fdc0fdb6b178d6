/*
 * Builds the navigation action from the manual join screen to the access point selection screen.
 * The action carries an encryption type plus a selection type and a channel.
 * toAccessPointSelection is the only entry point, since the action's constructor is private and
 * requires a non-null encryption. The action keeps its values in an untyped map. getArguments
 * turns them into a Bundle and writes defaults for selection type and channel when their keys are
 * absent. equals, hashCode and toString compare or print the map's values together with the action
 * id.
 */
package com.prilenia.uipro.settings.network.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.settings.network.ap.selection.data.AccessPointSettingSelectionType;
import com.prilenia.uipro.settings.network.ap.selection.data.Channel;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkManualJoinFragmentDirections {
    /**
     * Public factory for the action; a null encryption makes the constructor throw
     * IllegalArgumentException.
     */
    public static ActionManualJoinToAccessPointSelection toAccessPointSelection(EncryptionType encryption) {
        return new ActionManualJoinToAccessPointSelection(encryption);
    }

    public static class ActionManualJoinToAccessPointSelection implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionManualJoinToAccessPointSelection(EncryptionType encryption) {
            // Null is rejected at construction, so the encryption key is always present and
            // non-null, and the encryption branch in getArguments always finds it.
            if (encryption == null) {
                throw new IllegalArgumentException("Argument \"encryption\" is marked as non-null but was passed a null value.");
            }
            arguments.put("encryption", encryption);
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action this object triggers; it also takes part in
            // equals and hashCode.
            return R.id.manualJoinToAccessPointSelection;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectionType")) {
                AccessPointSettingSelectionType selectionType;
                selectionType = (AccessPointSettingSelectionType) arguments.get("selectionType");
                // The type check is on the class and the null test on the value. A Parcelable
                // type, or a null value, goes through putParcelable; otherwise Serializable is
                // tried, and a type that is neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AccessPointSettingSelectionType.class) || selectionType == null) {
                    __result.putParcelable("selectionType", Parcelable.class.cast(selectionType));
                } else if (Serializable.class.isAssignableFrom(AccessPointSettingSelectionType.class)) {
                    __result.putSerializable("selectionType", Serializable.class.cast(selectionType));
                } else {
                    throw new UnsupportedOperationException(AccessPointSettingSelectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When selectionType is absent from the map, ENCRYPTION is written as a
                // Serializable default. Nothing in this class puts selectionType or channel into
                // the map, so both defaults are what the bundle carries.
                __result.putSerializable("selectionType", AccessPointSettingSelectionType.ENCRYPTION);
            }
            if (arguments.containsKey("encryption")) {
                EncryptionType encryption;
                encryption = (EncryptionType) arguments.get("encryption");
                if (Parcelable.class.isAssignableFrom(EncryptionType.class) || encryption == null) {
                    // Class.cast lets null through, so a null value would be stored as a null
                    // Parcelable; the constructor keeps encryption from reaching this point as
                    // null.
                    __result.putParcelable("encryption", Parcelable.class.cast(encryption));
                } else if (Serializable.class.isAssignableFrom(EncryptionType.class)) {
                    __result.putSerializable("encryption", Serializable.class.cast(encryption));
                } else {
                    throw new UnsupportedOperationException(EncryptionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("channel")) {
                Channel channel;
                channel = (Channel) arguments.get("channel");
                if (Parcelable.class.isAssignableFrom(Channel.class) || channel == null) {
                    __result.putParcelable("channel", Parcelable.class.cast(channel));
                } else if (Serializable.class.isAssignableFrom(Channel.class)) {
                    __result.putSerializable("channel", Serializable.class.cast(channel));
                } else {
                    throw new UnsupportedOperationException(Channel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The same fallback applies to channel: an absent key writes CHANNEL1.
                __result.putSerializable("channel", Channel.CHANNEL1);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public AccessPointSettingSelectionType getSelectionType() {
            // Reads the map, not the bundle defaults, so it returns null while no selectionType
            // has been put; the same holds for getChannel.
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

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionManualJoinToAccessPointSelection that = (ActionManualJoinToAccessPointSelection) object;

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
            // Besides the three values, two actions also differ if their action ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectionType() != null ? getSelectionType().hashCode() : 0);
            result = 31 * result + (getEncryption() != null ? getEncryption().hashCode() : 0);
            result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
            // With encryption hash e, the other two values null and action id a, the result is
            // 923521 + 961*e + a, wrapping on int overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ManualJoinToAccessPointSelection(actionId=" + getActionId() + "){"
                    + "selectionType=" + getSelectionType()
                    + ", encryption=" + getEncryption()
                    + ", channel=" + getChannel()
                    + "}";
        }
    }
}
