/*
 * Wraps an HttpRequestActionData in a navigation action from the header screen to the HTTP request
 * screen. actionToHttpRequest builds a FromHeaderToHttpRequest, which refuses null and keeps the
 * value in a map. The Navigation library takes the destination from getActionId and the payload
 * from getArguments, which writes it under the "httpRequestActionData" key. The header screen
 * receives HttpRequestHeaderData but leaves with request action data, so the caller must pass the
 * full request object, not the header.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestHeaderFragmentDirections {
  public static FromHeaderToHttpRequest actionToHttpRequest(
      HttpRequestActionData httpRequestActionData) {
    return new FromHeaderToHttpRequest(httpRequestActionData);
  }

  public static class FromHeaderToHttpRequest implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null throws IllegalArgumentException, so a built object always carries a non-null value.
     */
    private FromHeaderToHttpRequest(HttpRequestActionData httpRequestActionData) {
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call; it would stay empty only if the key were absent from
      // the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        // Parcelable wins over Serializable when the class implements both; the null test only
        // matters for values the constructor already rejects.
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
      return R.id.from_header_to_http_request;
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
      FromHeaderToHttpRequest that = (FromHeaderToHttpRequest) object;
      if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
        return false;
      }
      if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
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
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      // For data hashing to 7 the result is (31 + 7) * 31 + actionId = 1178 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHeaderToHttpRequest(actionId=" + getActionId() + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }
}
