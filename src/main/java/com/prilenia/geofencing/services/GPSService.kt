/*
 * Runs a background service that connects to Google Play services and logs high-accuracy location
 * updates while it is alive. onCreate builds and connects the client. The onConnected callback
 * then builds the request and subscribes this service as the listener if both location permissions
 * are granted. onLocationChanged logs each fix, and onDestroy unsubscribes if the client is still
 * connected.
 */
package com.prilenia.geofencing.services

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.prilenia.util.Logger

class GPSService : Service(), GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Built in onCreate; onConnected and onDestroy read it, so both rely on onCreate having run
     * first.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Assigned only in onConnected, after the client has connected.
     */
    private lateinit var locationRequest: LocationRequest

    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Both intervals are in milliseconds.
        locationRequest.setInterval(1000)
        locationRequest.setFastestInterval(2000)

        // Updates are only requested when both location permissions are granted
        if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passes this service as the LocationListener. Without both permissions nothing is
            // requested, and the service stays connected but gets no fixes.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this)
        }
    }

    /**
     * Suspension and failed connections are not handled here, so no updates arrive until a later
     * connect succeeds.
     */
    override fun onConnectionSuspended(i: Int) {

    }

    override fun onCreate() {
        super.onCreate()

        mGoogleApiClient = GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(
                this).build()
        mGoogleApiClient.connect()
    }

    override fun onDestroy() {
        super.onDestroy()

        // removeLocationUpdates needs a connected client, hence the check.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onLocationChanged(location: Location) {
        Logger.log("Location: " + location)
    }
}
