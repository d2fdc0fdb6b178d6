/*
 * Describes the navigation from this screen to the HTTP request screen, carrying one non-null
 * HttpRequestActionData. toFromMethodToHttpRequest builds a FromMethodToHttpRequest, whose
 * constructor rejects null. The navigation library then calls getActionId for the destination
 * action and getArguments for the Bundle. The target's args class reads that Bundle back under the
 * same key.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.method;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestMethodFragmentDirections {
  public static FromMethodToHttpRequest toFromMethodToHttpRequest(
      HttpRequestActionData httpRequestActionData) {
    return new FromMethodToHttpRequest(httpRequestActionData);
  }

  public static class FromMethodToHttpRequest implements NavDirections {
    /**
     * Holds the single httpRequestActionData entry set in the constructor.
     */
    private final HashMap arguments = new HashMap();

    private FromMethodToHttpRequest(HttpRequestActionData httpRequestActionData) {
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores the key unconditionally, so this branch runs for every instance
      // built through the factory.
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        // The value is written as a Parcelable when the type is Parcelable, or when it is null so
        // that a null entry is still put under the key; otherwise it falls back to Serializable.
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
      return R.id.from_method_to_http_request;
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
      FromMethodToHttpRequest that = (FromMethodToHttpRequest) object;
      if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
        return false;
      }
      if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
        return false;
      }
      // Two directions with equal data still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the data hash and the action id: with data hash h and id a, the result is 31 *
      // (31 + h) + a.
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromMethodToHttpRequest("
          + "actionId="
          + getActionId()
          + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }
}
