/*
 * Rebuilds the one required HttpRequestHeaderData argument for the header screen from a navigation
 * Bundle. The constructor is private, so only fromBundle makes instances. It checks the key and
 * the value, then stores the value in the map that the getter, equals, hashCode and toString read.
 * A missing key or a null value throws IllegalArgumentException, so every returned instance holds
 * a non-null header value.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import android.os.Bundle;
import android.os.Parcelable;

import com.prilenia.uipro.scenes.details.data.HttpRequestHeaderData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneHttpRequestHeaderFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Holds at most one entry, under the key "httpRequestHeaderData".
     */
    private final HashMap arguments = new HashMap();

    private SceneHttpRequestHeaderFragmentArgs() {
    }

    public static SceneHttpRequestHeaderFragmentArgs fromBundle(Bundle bundle) {
        SceneHttpRequestHeaderFragmentArgs __result = new SceneHttpRequestHeaderFragmentArgs();
        // Set before reading so the Bundle can rebuild the app's HttpRequestHeaderData class.
        bundle.setClassLoader(SceneHttpRequestHeaderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("httpRequestHeaderData")) {
            HttpRequestHeaderData httpRequestHeaderData;
            // Checks the class, not the value: if HttpRequestHeaderData were neither Parcelable
            // nor Serializable, every call would throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(HttpRequestHeaderData.class) || Serializable.class.isAssignableFrom(HttpRequestHeaderData.class)) {
                httpRequestHeaderData = (HttpRequestHeaderData) bundle.get("httpRequestHeaderData");
            } else {
                throw new UnsupportedOperationException(HttpRequestHeaderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (httpRequestHeaderData == null) {
                throw new IllegalArgumentException("Argument \"httpRequestHeaderData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("httpRequestHeaderData", httpRequestHeaderData);
        } else {
            throw new IllegalArgumentException("Required argument \"httpRequestHeaderData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public HttpRequestHeaderData getHttpRequestHeaderData() {
        return (HttpRequestHeaderData) arguments.get("httpRequestHeaderData");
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
        SceneHttpRequestHeaderFragmentArgs that = (SceneHttpRequestHeaderFragmentArgs) object;
        // Any two instances built by fromBundle both hold the key, so in practice equality rests
        // on the value comparison below.
        if (arguments.containsKey("httpRequestHeaderData") != that.arguments.containsKey("httpRequestHeaderData")) {
            return false;
        }
        if (getHttpRequestHeaderData() != null ? !getHttpRequestHeaderData().equals(that.getHttpRequestHeaderData()) : that.getHttpRequestHeaderData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A value hashing to 7 gives 31 + 7 = 38; a null value gives 31.
        result = 31 * result + (getHttpRequestHeaderData() != null ? getHttpRequestHeaderData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SceneHttpRequestHeaderFragmentArgs{"
                + "httpRequestHeaderData=" + getHttpRequestHeaderData()
                + "}";
    }
}
