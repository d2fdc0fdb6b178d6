/*
 * Reads the single required httpRequestActionData navigation argument from a Bundle and exposes it
 * through a typed getter. Because the constructor is private, fromBundle is the only way to get an
 * instance. It fills the private map once, and the getter, equals, hashCode and toString all read
 * that same map afterwards.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;

import java.io.Serializable;
import java.util.HashMap;

public class HttpRequestActionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; after fromBundle returns, it holds exactly one entry, a non-null
   * HttpRequestActionData.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private HttpRequestActionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static HttpRequestActionFragmentArgs fromBundle(Bundle bundle) {
    HttpRequestActionFragmentArgs __result = new HttpRequestActionFragmentArgs();
    // The class loader must be set before reading, so the Bundle can rebuild the app's own
    // parcelled classes.
    bundle.setClassLoader(HttpRequestActionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("httpRequestActionData")) {
      // The value is accepted only if HttpRequestActionData implements Parcelable or Serializable;
      // otherwise the call fails with UnsupportedOperationException even though the key is
      // present.
      if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) bundle.get("httpRequestActionData");
        // A key that is present but maps to null is rejected just like a missing key, so the
        // getter never returns null for an instance built here.
        if (httpRequestActionData == null) {
          throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("httpRequestActionData", httpRequestActionData);
      } else {
        throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key is rejected outright, as there is no default to fall back on.
      throw new IllegalArgumentException("Required argument \"httpRequestActionData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public HttpRequestActionData getHttpRequestActionData() {
    return (HttpRequestActionData) arguments.get("httpRequestActionData");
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
    HttpRequestActionFragmentArgs that = (HttpRequestActionFragmentArgs) object;
    // Instances match when both hold or both lack the key and the values are equal by equals, with
    // two nulls counting as equal.
    if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
      return false;
    }
    if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With data hash h the result is 31 + h, so an instance with no data hashes to 31.
    result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneHttpRequestActionFragmentArgs{"
        + "httpRequestActionData=" + getHttpRequestActionData()
        + "}";
  }

}
