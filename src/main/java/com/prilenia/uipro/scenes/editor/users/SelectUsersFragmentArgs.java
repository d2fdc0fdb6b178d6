/*
 * Navigation-argument holder for the user picker, carrying one required SelectUsersData under the
 * key "selectUsersData". The private constructor means instances come only from fromBundle, which
 * validates the bundle before it stores the value. equals, hashCode and toString all read the
 * value through getSelectUsersData.
 */
package com.prilenia.uipro.scenes.editor.users;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.SelectUsersData;

import java.io.Serializable;
import java.util.HashMap;

public class SelectUsersFragmentArgs
implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SelectUsersFragmentArgs() {
    }

    public static SelectUsersFragmentArgs fromBundle(Bundle bundle) {
        SelectUsersData selectUsersData;
        SelectUsersFragmentArgs selectUsersFragmentArgs = new SelectUsersFragmentArgs();
        // The bundle's class loader is set to this class's loader before reading, so the stored
        // SelectUsersData can be resolved when it is unpacked.
        bundle.setClassLoader(SelectUsersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectUsersData")) {
            // The check looks at the class, not the stored value. If SelectUsersData is neither
            // Parcelable nor Serializable, UnsupportedOperationException is thrown whatever the
            // key holds.
            if (Parcelable.class.isAssignableFrom(SelectUsersData.class) || Serializable.class.isAssignableFrom(SelectUsersData.class)) {
                selectUsersData = (SelectUsersData)bundle.get("selectUsersData");
                // A key holding null is rejected here, and a missing key is rejected below, both
                // with IllegalArgumentException. A call that returns has therefore stored a
                // non-null value.
                if (selectUsersData != null) {
                    selectUsersFragmentArgs.arguments.put("selectUsersData", selectUsersData);
                } else {
                    throw new IllegalArgumentException("Argument \"selectUsersData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SelectUsersData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectUsersData\" is missing and does not have an android:defaultValue");
        }
        return selectUsersFragmentArgs;
    }

    public SelectUsersData getSelectUsersData() {
        return (SelectUsersData)this.arguments.get("selectUsersData");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && SelectUsersFragmentArgs.class == object.getClass()) {
            SelectUsersFragmentArgs other = (SelectUsersFragmentArgs)object;
            if (this.arguments.containsKey("selectUsersData") != other.arguments.containsKey("selectUsersData")) {
                return false;
            }
            // Compares the stored values with equals, and treats two null values as equal.
            if (this.getSelectUsersData() != null ? !this.getSelectUsersData().equals(other.getSelectUsersData()) : other.getSelectUsersData() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int dataHash = this.getSelectUsersData() != null ? this.getSelectUsersData().hashCode() : 0;
        // Single-field fold: a null value hashes to 31, and any other value to 31 plus the data's
        // hash.
        return 31 * 1 + dataHash;
    }

    @Override
    public String toString() {
        return "SelectUsersFragmentArgs{selectUsersData=" + this.getSelectUsersData() + "}";
    }
}
