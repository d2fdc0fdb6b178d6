/*
 * Rebuilds the one required HttpRequestActionData argument for the authentication screen from a
 * navigation Bundle. The constructor is private, so fromBundle is the only way to get an instance.
 * It reads the key, checks the value and stores it in the map, and the getter, equals, hashCode
 * and toString all read that map. A missing key or a null value throws IllegalArgumentException
 * rather than giving an empty object, so every instance returned holds a non-null value.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestAuthenticationFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Raw map keyed by the argument name "httpRequestActionData"; once fromBundle returns, it
     * holds exactly that one entry.
     */
    private final HashMap arguments = new HashMap();

    private SceneHttpRequestAuthenticationFragmentArgs() {
    }

    public static SceneHttpRequestAuthenticationFragmentArgs fromBundle(Bundle bundle) {
        SceneHttpRequestAuthenticationFragmentArgs __result = new SceneHttpRequestAuthenticationFragmentArgs();
        // The class loader is set before any read so the Bundle can rebuild the app's own
        // HttpRequestActionData class when the value is fetched.
        bundle.setClassLoader(SceneHttpRequestAuthenticationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("httpRequestActionData")) {
            HttpRequestActionData httpRequestActionData;
            // The check looks only at the class, not the value; if the class were neither
            // Parcelable nor Serializable, every call would throw UnsupportedOperationException
            // before reading the Bundle.
            if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
                httpRequestActionData = (HttpRequestActionData) bundle.get("httpRequestActionData");
            } else {
                throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just like a missing key.
            if (httpRequestActionData == null) {
                throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("httpRequestActionData", httpRequestActionData);
        } else {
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
        SceneHttpRequestAuthenticationFragmentArgs that = (SceneHttpRequestAuthenticationFragmentArgs) object;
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
        // With one field the result is 31 plus the value's hash, for example 31 + 5 = 36, or 31
        // when the value is null; this matches equals, which compares only that value.
        result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SceneHttpRequestAuthenticationFragmentArgs{"
                + "httpRequestActionData=" + getHttpRequestActionData()
                + "}";
    }
}
