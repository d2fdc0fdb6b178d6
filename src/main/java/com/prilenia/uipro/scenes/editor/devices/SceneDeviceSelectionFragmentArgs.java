/*
 * Reads the device-selection screen's navigation arguments out of a Bundle and keeps them in a
 * string-keyed map that the typed getters cast back out. fromBundle is the only way to build an
 * instance, since the constructor is private. It requires deviceSelectionScope and
 * selectedDeviceIds and treats triggers and actions as optional. equals, hashCode and toString all
 * read through the getters, so they see the same map entries that fromBundle stored.
 */
package com.prilenia.uipro.scenes.editor.devices;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionScope;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SceneDeviceSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. A successful fromBundle puts all four keys, with triggers
     * and actions possibly null.
     */
    private final HashMap arguments = new HashMap();

    private SceneDeviceSelectionFragmentArgs() {
    }

    public static SceneDeviceSelectionFragmentArgs fromBundle(Bundle bundle) {
        SceneDeviceSelectionFragmentArgs sceneDeviceSelectionFragmentArgs = new SceneDeviceSelectionFragmentArgs();
        // Set before any read so the Bundle can unmarshal the app's own Parcelable classes, such
        // as the scope, Trigger and HttpSceneAction.
        bundle.setClassLoader(SceneDeviceSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceSelectionScope")) {
            // Checks the declared class, not the value: the scope is read with a plain get only
            // when its type can travel in a Bundle, and otherwise the call fails with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SceneDeviceSelectionScope.class) || Serializable.class.isAssignableFrom(SceneDeviceSelectionScope.class)) {
                SceneDeviceSelectionScope sceneDeviceSelectionScope = (SceneDeviceSelectionScope) bundle.get("deviceSelectionScope");
                if (sceneDeviceSelectionScope == null) {
                    throw new IllegalArgumentException("Argument \"deviceSelectionScope\" is marked as non-null but was passed a null value.");
                }
                sceneDeviceSelectionFragmentArgs.arguments.put("deviceSelectionScope", sceneDeviceSelectionScope);
                // selectedDeviceIds is checked only after the scope is stored. A missing key falls
                // through to the exception after this block, while a present key holding null
                // throws here.
                if (bundle.containsKey("selectedDeviceIds")) {
                    String[] stringArray = bundle.getStringArray("selectedDeviceIds");
                    if (stringArray == null) {
                        throw new IllegalArgumentException("Argument \"selectedDeviceIds\" is marked as non-null but was passed a null value.");
                    }
                    sceneDeviceSelectionFragmentArgs.arguments.put("selectedDeviceIds", stringArray);
                    if (bundle.containsKey("triggers")) {
                        // getParcelableArray returns a Parcelable[], which cannot be cast to
                        // Trigger[] directly. The elements are therefore copied into a new
                        // Trigger[] of the same length, and System.arraycopy throws
                        // ArrayStoreException if any element is not a Trigger.
                        Parcelable[] triggersArray = bundle.getParcelableArray("triggers");
                        Trigger[] triggerArr;
                        if (triggersArray != null) {
                            triggerArr = new Trigger[triggersArray.length];
                            System.arraycopy(triggersArray, 0, triggerArr, 0, triggersArray.length);
                        } else {
                            // A present key with a null value is kept as null rather than
                            // rejected, unlike the two required arguments.
                            triggerArr = null;
                        }
                        sceneDeviceSelectionFragmentArgs.arguments.put("triggers", triggerArr);
                    } else {
                        // An absent key still stores an explicit null so that the key exists.
                        // equals compares key presence, so every instance from fromBundle has the
                        // same set of keys.
                        sceneDeviceSelectionFragmentArgs.arguments.put("triggers", null);
                    }
                    if (bundle.containsKey("actions")) {
                        Parcelable[] actionsArray = bundle.getParcelableArray("actions");
                        // Same element-by-element copy as for triggers, here into
                        // HttpSceneAction[], and null stays null.
                        HttpSceneAction[] httpSceneActionArr = null;
                        if (actionsArray != null) {
                            httpSceneActionArr = new HttpSceneAction[actionsArray.length];
                            System.arraycopy(actionsArray, 0, httpSceneActionArr, 0, actionsArray.length);
                        }
                        sceneDeviceSelectionFragmentArgs.arguments.put("actions", httpSceneActionArr);
                    } else {
                        sceneDeviceSelectionFragmentArgs.arguments.put("actions", null);
                    }
                    return sceneDeviceSelectionFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"selectedDeviceIds\" is missing and does not have an android:defaultValue");
            } else {
                throw new UnsupportedOperationException(SceneDeviceSelectionScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"deviceSelectionScope\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Returns the copied array, or null when the bundle lacked actions or held null for it.
     */
    public HttpSceneAction[] getActions() {
        return (HttpSceneAction[]) this.arguments.get("actions");
    }

    public SceneDeviceSelectionScope getDeviceSelectionScope() {
        return (SceneDeviceSelectionScope) this.arguments.get("deviceSelectionScope");
    }

    public String[] getSelectedDeviceIds() {
        return (String[]) this.arguments.get("selectedDeviceIds");
    }

    public Trigger[] getTriggers() {
        return (Trigger[]) this.arguments.get("triggers");
    }

    /**
     * For each argument, first requires both maps to agree on whether the key exists, then
     * compares the values with null equal only to null. The first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SceneDeviceSelectionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SceneDeviceSelectionFragmentArgs sceneDeviceSelectionFragmentArgs = (SceneDeviceSelectionFragmentArgs) obj;
        if (this.arguments.containsKey("deviceSelectionScope") != sceneDeviceSelectionFragmentArgs.arguments.containsKey("deviceSelectionScope")) {
            return false;
        }
        if (getDeviceSelectionScope() == null ? sceneDeviceSelectionFragmentArgs.getDeviceSelectionScope() != null : !getDeviceSelectionScope().equals(sceneDeviceSelectionFragmentArgs.getDeviceSelectionScope())) {
            return false;
        }
        if (this.arguments.containsKey("selectedDeviceIds") != sceneDeviceSelectionFragmentArgs.arguments.containsKey("selectedDeviceIds")) {
            return false;
        }
        if (getSelectedDeviceIds() == null ? sceneDeviceSelectionFragmentArgs.getSelectedDeviceIds() != null : !getSelectedDeviceIds().equals(sceneDeviceSelectionFragmentArgs.getSelectedDeviceIds())) {
            return false;
        }
        if (this.arguments.containsKey("triggers") != sceneDeviceSelectionFragmentArgs.arguments.containsKey("triggers")) {
            return false;
        }
        if (getTriggers() == null ? sceneDeviceSelectionFragmentArgs.getTriggers() != null : !getTriggers().equals(sceneDeviceSelectionFragmentArgs.getTriggers())) {
            return false;
        }
        if (this.arguments.containsKey("actions") != sceneDeviceSelectionFragmentArgs.arguments.containsKey("actions")) {
            return false;
        }
        return getActions() == null ? sceneDeviceSelectionFragmentArgs.getActions() == null : getActions().equals(sceneDeviceSelectionFragmentArgs.getActions());
    }

    public int hashCode() {
        // Seeds with the scope hash (0 when null) plus 31, then for each array multiplies by 31
        // and adds Arrays.hashCode, which hashes the contents and gives 0 for null. With a null
        // scope and all three arrays null: 31, 961, 29791, then 923521.
        int hashCode = (((((((getDeviceSelectionScope() != null ? getDeviceSelectionScope().hashCode() : 0) + 31) * 31) + Arrays.hashCode(getSelectedDeviceIds())) * 31) + Arrays.hashCode(getTriggers())) * 31) + Arrays.hashCode(getActions());
        return hashCode;
    }

    public String toString() {
        return "SceneDeviceSelectionFragmentArgs{deviceSelectionScope=" + getDeviceSelectionScope() + ", selectedDeviceIds=" + getSelectedDeviceIds() + ", triggers=" + getTriggers() + ", actions=" + getActions() + "}";
    }
}
