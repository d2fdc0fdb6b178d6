/*
 * Builds the three navigation actions that leave the HTTP request editor: to authentication, to a
 * header and to the method screen. Each static factory wraps its one required argument in an
 * object that stores it in a private map and reports its action id from R.id. When the navigation
 * component asks for getArguments, the object turns the map into a Bundle. The authentication and
 * method actions carry HttpRequestActionData, while the header action carries
 * HttpRequestHeaderData.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.prilenia.uipro.scenes.details.data.HttpRequestHeaderData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestActionFragmentDirections {
  /**
   * Throws IllegalArgumentException at once if the data is null, since the constructor rejects it.
   */
  public static ToHttpAuthenticationAction toHttpAuthenticationAction(
      HttpRequestActionData httpRequestActionData) {
    return new ToHttpAuthenticationAction(httpRequestActionData);
  }

  /**
   * Takes the data of a single header rather than the whole request.
   */
  public static ToHttpHeaderAction toHttpHeaderAction(
      HttpRequestHeaderData httpRequestHeaderData) {
    return new ToHttpHeaderAction(httpRequestHeaderData);
  }

  public static ToHttpMethodAction toHttpMethodAction(
      HttpRequestActionData httpRequestActionData) {
    return new ToHttpMethodAction(httpRequestActionData);
  }

  public static class ToHttpAuthenticationAction implements NavDirections {
    /**
     * Holds exactly one non-null entry once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToHttpAuthenticationAction(HttpRequestActionData httpRequestActionData) {
      // Null is rejected here, at construction, rather than later when the Bundle is built.
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        // The type is checked rather than the value. A Parcelable class goes through
        // putParcelable, otherwise a Serializable one goes through putSerializable, and a class
        // that is neither makes navigation fail with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || httpRequestActionData == null) {
          __result.putParcelable("httpRequestActionData", Parcelable.class.cast(httpRequestActionData));
        } else if (Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
          __result.putSerializable("httpRequestActionData", Serializable.class.cast(httpRequestActionData));
        } else {
          throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor always adds the key, so a returned Bundle always carries that one entry.
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the navigation-graph action that this object triggers; equals and hashCode include
      // it.
      return R.id.http_request_to_http_authentication;
    }

    @SuppressWarnings("unchecked")
    public HttpRequestActionData getHttpRequestActionData() {
      return (HttpRequestActionData) arguments.get("httpRequestActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHttpAuthenticationAction that = (ToHttpAuthenticationAction) object;
      // Compares key presence, then the stored values by equals with two nulls counting as equal,
      // then the action ids.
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
      // With data hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h + a.
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the argument, in the form
      // Name(actionId=...){httpRequestActionData=...}.
      return "HttpRequestToHttpAuthentication(actionId=" + getActionId() + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }

  public static class ToHttpHeaderAction implements NavDirections {
    /**
     * Same single-entry layout as the authentication action, keyed by the header data's own
     * argument name.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToHttpHeaderAction(HttpRequestHeaderData httpRequestHeaderData) {
      // A null header is refused at construction, the same way as in the other two actions.
      if (httpRequestHeaderData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestHeaderData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestHeaderData", httpRequestHeaderData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("httpRequestHeaderData")) {
        HttpRequestHeaderData httpRequestHeaderData = (HttpRequestHeaderData) arguments.get("httpRequestHeaderData");
        // Chooses putParcelable or putSerializable by what HttpRequestHeaderData implements; if it
        // implements neither, building the Bundle throws.
        if (Parcelable.class.isAssignableFrom(HttpRequestHeaderData.class) || httpRequestHeaderData == null) {
          __result.putParcelable("httpRequestHeaderData", Parcelable.class.cast(httpRequestHeaderData));
        } else if (Serializable.class.isAssignableFrom(HttpRequestHeaderData.class)) {
          __result.putSerializable("httpRequestHeaderData", Serializable.class.cast(httpRequestHeaderData));
        } else {
          throw new UnsupportedOperationException(HttpRequestHeaderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returns this action's own id from R.id. Because equals checks the class before the id,
      // actions of different types never match.
      return R.id.http_request_to_http_header;
    }

    @SuppressWarnings("unchecked")
    public HttpRequestHeaderData getHttpRequestHeaderData() {
      return (HttpRequestHeaderData) arguments.get("httpRequestHeaderData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHttpHeaderAction that = (ToHttpHeaderAction) object;
      if (arguments.containsKey("httpRequestHeaderData") != that.arguments.containsKey("httpRequestHeaderData")) {
        return false;
      }
      // Header data is compared by its own equals, so its definition of equality decides whether
      // two header actions match.
      if (getHttpRequestHeaderData() != null ? !getHttpRequestHeaderData().equals(that.getHttpRequestHeaderData()) : that.getHttpRequestHeaderData() != null) {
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
      // Uses the same 961 + 31h + a shape as the authentication action, with h taken from the
      // header data.
      result = 31 * result + (getHttpRequestHeaderData() != null ? getHttpRequestHeaderData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HttpRequestToHttpHeader(actionId=" + getActionId() + "){"
          + "httpRequestHeaderData=" + getHttpRequestHeaderData()
          + "}";
    }
  }

  public static class ToHttpMethodAction implements NavDirections {
    /**
     * Carries the same request data as the authentication action but leads to the method screen.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToHttpMethodAction(HttpRequestActionData httpRequestActionData) {
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        // Same type-based choice of Bundle method as the other two actions, under the key
        // httpRequestActionData.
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
      // Besides the class, the action id is what sets this action apart from an authentication
      // action carrying the same request data.
      return R.id.http_request_to_http_method;
    }

    @SuppressWarnings("unchecked")
    public HttpRequestActionData getHttpRequestActionData() {
      return (HttpRequestActionData) arguments.get("httpRequestActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHttpMethodAction that = (ToHttpMethodAction) object;
      // Equality needs the same class, the same key presence, equal data and the same action id.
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
      // Same 961 + 31h + a formula. For equal request data, the hash differs from the
      // authentication action's only by the difference in action ids.
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HttpRequestToHttpMethod(actionId=" + getActionId() + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }
}
