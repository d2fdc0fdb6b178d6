/*
 * Reads the required luaScriptActionData argument out of a navigation Bundle for the Lua script
 * action screen. fromBundle, the only way to create an instance, stores a non-null value or
 * throws. So getLuaScriptActionData returns non-null on anything it built, and equality, hashing
 * and the string form depend only on that one value.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.LuaScriptActionData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneLuaScriptActionFragmentArgs implements NavArgs {
  /**
   * Holds at most the one luaScriptActionData entry.
   */
  private final HashMap arguments = new HashMap();

  private SceneLuaScriptActionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneLuaScriptActionFragmentArgs fromBundle(Bundle bundle) {
    SceneLuaScriptActionFragmentArgs __result = new SceneLuaScriptActionFragmentArgs();
    // Lets the Bundle resolve the app's data class when it unmarshals the stored value.
    bundle.setClassLoader(SceneLuaScriptActionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("luaScriptActionData")) {
      if (Parcelable.class.isAssignableFrom(LuaScriptActionData.class) || Serializable.class.isAssignableFrom(LuaScriptActionData.class)) {
        // A key present with a null value is rejected just like a missing key, with
        // IllegalArgumentException.
        LuaScriptActionData luaScriptActionData = (LuaScriptActionData) bundle.get("luaScriptActionData");
        if (luaScriptActionData == null) {
          throw new IllegalArgumentException("Argument \"luaScriptActionData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("luaScriptActionData", luaScriptActionData);
      } else {
        // Reached only if the data class is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(LuaScriptActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"luaScriptActionData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public LuaScriptActionData getLuaScriptActionData() {
    return (LuaScriptActionData) arguments.get("luaScriptActionData");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SceneLuaScriptActionFragmentArgs that = (SceneLuaScriptActionFragmentArgs) object;
    // Key presence is compared first; instances from fromBundle always have the key.
    if (arguments.containsKey("luaScriptActionData") != that.arguments.containsKey("luaScriptActionData")) {
      return false;
    }
    if (getLuaScriptActionData() != null ? !getLuaScriptActionData().equals(that.getLuaScriptActionData()) : that.getLuaScriptActionData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A value hash h gives 31 + h; a null value gives 31.
    result = 31 * result + (getLuaScriptActionData() != null ? getLuaScriptActionData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneLuaScriptActionFragmentArgs{"
        + "luaScriptActionData=" + getLuaScriptActionData()
        + "}";
  }
}
