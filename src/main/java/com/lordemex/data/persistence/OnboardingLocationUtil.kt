/*
 * Saves and reads a controller's latitude and longitude under keys that join a persister key name
 * with the controller id. Each save also stores a flag derived from the latitude.
 */
package com.lordemex.data.persistence

import com.lordemex.data.application.Injection

class OnboardingLocationUtil {

    companion object {

        /**
         * This is taken once, when the companion initialises, whereas getLocation asks Injection
         * for a persister on every call.
         */
        private var sharedPreferencePersister: Persister = Injection.providePersister()

        /**
         * For example, LocationLatitude with controller abc gives LocationLatitude_abc.
         */
        fun getControllerLocationKey(key: String, controllerId: String) =
            "${key}_$controllerId"

        fun saveControllerLocation(controllerId: String, latitude: Float?, longitude: Float?) {
            // The flag follows the latitude only; the longitude is not checked.
            val shouldSetLocation = latitude != null
            sharedPreferencePersister.set(
                Persister.Keys.HubRequiresToSetLocation,
                shouldSetLocation.toString()
            )
            // Null values are passed straight through, which clearLocation relies on.
            sharedPreferencePersister.setWithCustomKey(
                getControllerLocationKey(
                    Persister.Keys.LocationLatitude.name,
                    controllerId
                ), latitude?.toString()
            )
            sharedPreferencePersister.setWithCustomKey(
                getControllerLocationKey(
                    Persister.Keys.LocationLongitude.name,
                    controllerId
                ), longitude?.toString()
            )
        }

        /**
         * A missing coordinate becomes -1 and the result is null, so a stored coordinate of
         * exactly -1 also reads as no location. Text that isn't a number makes toFloat throw
         * NumberFormatException.
         */
        fun getLocation(controllerId: String): Pair<Float, Float>? {
            val lat = Injection.providePersister()
                .getWithCustomKey(
                    getControllerLocationKey(
                        Persister.Keys.LocationLatitude.name,
                        controllerId
                    )
                )?.toFloat() ?: -1f

            val lon = Injection.providePersister()
                .getWithCustomKey(
                    getControllerLocationKey(
                        Persister.Keys.LocationLongitude.name,
                        controllerId
                    )
                )?.toFloat() ?: -1f

            return if (lat != -1f && lon != -1f) Pair(lat, lon) else null
        }

        fun clearLocation(controllerId: String) =
            saveControllerLocation(controllerId, null, null)
    }
}
