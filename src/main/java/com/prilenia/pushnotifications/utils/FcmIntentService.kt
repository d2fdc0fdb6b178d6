package com.prilenia.pushnotifications.utils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prilenia.startup.PushRegistrar
import com.prilenia.startup.notifications.PushNotificationFactory

/**
 * Service for receiving FCM messages and token updates.
 */
class FcmIntentService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every incoming message is turned into a notification and shown at once.
        PushNotificationFactory().create(this, remoteMessage).show()
    }

    /**
     * Called when the FCM token is updated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // re-register device
        PushRegistrar.storeToken(token)
        PushRegistrar.register()
    }
}
