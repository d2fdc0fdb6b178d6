/*
 * Holds the one required navigation argument, a HouseModeActionData, for the house mode action
 * screen. fromBundle checks that the Bundle has the key and a non-null value, then stores the
 * value in a private map. getHouseModeActionData reads it back from that map. equals, hashCode and
 * toString all go through that getter, so two instances are equal when both hold equal data.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.HouseModeActionData;

import java.io.Serializable;
import java.util.HashMap;

public class HouseModeActionFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private HouseModeActionFragmentArgs() {
    }


    @SuppressWarnings("unchecked")
    public static HouseModeActionFragmentArgs fromBundle(Bundle bundle) {
        HouseModeActionFragmentArgs result = new HouseModeActionFragmentArgs();
        // The class loader is set before reading so that the stored Parcelable or Serializable
        // value can be rebuilt with this app's classes.
        bundle.setClassLoader(HouseModeActionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("houseModeActionData")) {
            // The type must implement Parcelable or Serializable to be read from the Bundle; if it
            // implements neither, an UnsupportedOperationException is thrown even though the key
            // is present.
            if (Parcelable.class.isAssignableFrom(HouseModeActionData.class) || Serializable.class.isAssignableFrom(HouseModeActionData.class)) {
                HouseModeActionData houseModeActionData = (HouseModeActionData) bundle.get("houseModeActionData");
                // A key that is present but holds null is rejected the same way as a missing key.
                if (houseModeActionData == null) {
                    throw new IllegalArgumentException("Argument \"houseModeActionData\" is marked as non-null but was passed a null value.");
                }
                result.arguments.put("houseModeActionData", houseModeActionData);
            } else {
                throw new UnsupportedOperationException(HouseModeActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"houseModeActionData\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public HouseModeActionData getHouseModeActionData() {
        return (HouseModeActionData) arguments.get("houseModeActionData");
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
        HouseModeActionFragmentArgs that = (HouseModeActionFragmentArgs) object;
        // Key presence is compared first, so an instance holding the argument never equals one
        // without it, even when the getter returns null for both.
        if (arguments.containsKey("houseModeActionData") != that.arguments.containsKey("houseModeActionData")) {
            return false;
        }
        if (getHouseModeActionData() != null ? !getHouseModeActionData().equals(that.getHouseModeActionData()) : that.getHouseModeActionData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With this one argument the hash is 31 plus the data's hash, or just 31 when the data is
        // null.
        result = 31 * result + (getHouseModeActionData() != null ? getHouseModeActionData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SceneHouseModeActionFragmentArgs{"
                + "houseModeActionData=" + getHouseModeActionData()
                + "}";
    }

}
