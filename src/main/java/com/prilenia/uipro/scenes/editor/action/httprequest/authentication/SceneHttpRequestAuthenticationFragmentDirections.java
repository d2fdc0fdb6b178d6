/*
 * Packs an HttpRequestActionData into a navigation action from the authentication screen back to
 * the HTTP request screen. actionToHttpRequest is the public entry point and builds a
 * FromAuthenticationToHttpRequest, whose constructor rejects null and stores the value in its map.
 * When the Navigation library navigates with this object, getActionId chooses the destination.
 * getArguments then writes the stored value into a fresh Bundle under the same key that the
 * receiving Args class reads.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestAuthenticationFragmentDirections {
  public static FromAuthenticationToHttpRequest actionToHttpRequest(
      HttpRequestActionData httpRequestActionData) {
    return new FromAuthenticationToHttpRequest(httpRequestActionData);
  }

  public static class FromAuthenticationToHttpRequest implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null throws IllegalArgumentException here, so once construction succeeds the map always
     * holds a non-null value.
     */
    private FromAuthenticationToHttpRequest(HttpRequestActionData httpRequestActionData) {
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to one returned Bundle do not reach this
      // object or later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        // Parcelable is tried before Serializable, so a class that implements both goes through
        // putParcelable; a null value would also take this branch, though the constructor never
        // stores one.
        if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || httpRequestActionData == null) {
          __result.putParcelable("httpRequestActionData", Parcelable.class.cast(httpRequestActionData));
        } else if (Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
          __result.putSerializable("httpRequestActionData", Serializable.class.cast(httpRequestActionData));
        } else {
          throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_authentication_to_http_request;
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
      FromAuthenticationToHttpRequest that = (FromAuthenticationToHttpRequest) object;
      if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
        return false;
      }
      if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
        return false;
      }
      // The action id takes part in equality along with the data, so two directions must match on
      // both to be equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      // The hash mixes the data and the id; for a data hash of 5 it is (31 + 5) * 31 + actionId =
      // 1116 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromAuthenticationToHttpRequest(actionId=" + getActionId() + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }
}
