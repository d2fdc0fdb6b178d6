/*
 * Reads the required httpRequestActionData argument out of a navigation Bundle and holds it for
 * the fragment that receives it. fromBundle is the only way to build an instance, because the
 * constructor is private. It either stores a non-null value under the key or throws, so
 * getHttpRequestActionData returns non-null on any instance it produced. equals, hashCode and
 * toString all read that single stored value.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.method;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestMethodFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; holds at most the single httpRequestActionData entry.
   */
  private final HashMap arguments = new HashMap();

  private SceneHttpRequestMethodFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneHttpRequestMethodFragmentArgs fromBundle(Bundle bundle) {
    SceneHttpRequestMethodFragmentArgs __result = new SceneHttpRequestMethodFragmentArgs();
    // Set before reading so the Bundle can unmarshal the app's own data class when it was stored
    // as a Parcelable or Serializable.
    bundle.setClassLoader(SceneHttpRequestMethodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("httpRequestActionData")) {
      if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) bundle.get("httpRequestActionData");
        if (httpRequestActionData == null) {
          throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("httpRequestActionData", httpRequestActionData);
      } else {
        throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists for this key, so a Bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"httpRequestActionData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public HttpRequestActionData getHttpRequestActionData() {
    return (HttpRequestActionData) arguments.get("httpRequestActionData");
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
    SceneHttpRequestMethodFragmentArgs that = (SceneHttpRequestMethodFragmentArgs) object;
    if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
      return false;
    }
    // Null-aware value comparison: two null values count as equal, otherwise the stored object's
    // own equals decides.
    if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 plus the value's hash, or just 31 when the value is null.
    result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneHttpRequestMethodFragmentArgs{"
        + "httpRequestActionData=" + getHttpRequestActionData()
        + "}";
  }
}
