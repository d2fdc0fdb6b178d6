/*
 * Receives geofence transition intents and reports enter or exit events, or stores them while the
 * app's device utilities are not initialized. onHandleIntent parses the intent first. When
 * initialized, it flushes stored events through sendPendingTransitions and then sends the new one.
 * Otherwise it stores the event and starts GeofenceNetworkStateReceiver as a service.
 * isTransitionReportable drops null events, events with an error or no geofences, and events that
 * are neither enter nor exit.
 */
package com.prilenia.geofencing.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.utils.DeviceUtils2;
import com.prilenia.geofencing.data.GeofenceEventParser;
import com.prilenia.geofencing.data.model.GeofenceEvent;
import com.prilenia.geofencing.utils.GeofenceNetworkStateReceiver;
import com.prilenia.geofencing.utils.GeofenceHelper;
import com.prilenia.geofencing.utils.GeofenceStorage;

import java.util.List;

public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Sets an identifier for the service
     */
    public GeofenceTransitionsIntentService() {
        super("geofence_service");
    }

    /**
     * Handles incoming intents
     *
     * @param intent The Intent carrying the geofence transition
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Get the geofence event parsed from the intent
        GeofenceEvent event = GeofenceEventParser.getInstance().parse(intent);
        // Stored events are sent before the current one, so older transitions go out ahead of it.
        if (DeviceUtils2.isInitialized(HomeAutomationApplication.instance)) {
            sendPendingTransitions(this);

            // Send the transition event
            if (isTransitionReportable(event))
                GeofenceHelper.sendTransition(event, this);


        } else {
            if (isTransitionReportable(event)) {
                // Keep the event to send it later
                GeofenceStorage.store(event);
                startService(new Intent(this, GeofenceNetworkStateReceiver.class));
            }
        }
    }


    /**
     * Repeats the initialization check so it can be called on its own; a null list sends nothing.
     */
    public static void sendPendingTransitions(Context context) {
        if (DeviceUtils2.isInitialized(HomeAutomationApplication.instance)) {
            List<GeofenceEvent> events = GeofenceStorage.getAll();
            if (events != null) {
                for (int i = 0; i < events.size(); i++) {
                    GeofenceHelper.sendTransition(events.get(i), context);
                }
            }
        }
    }


    private static boolean isTransitionReportable(GeofenceEvent event) {
        // The null check comes first so the field reads after it never run on a null event.
        return event != null &&
                event.geofences.size() != 0 &&
                event.error == null &&
                (event.enterTransition || event.exitTransition);
    }

}
