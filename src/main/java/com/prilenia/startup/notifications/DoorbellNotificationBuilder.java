/*
 * Builds the tap target for doorbell-ring pushes from the device and controller ids in push_meta.
 * Whenever a device id is present, building also publishes a DeviceIdRequest on the shared event
 * bus, so each createIntent call announces the ring again. With no live top activity the splash
 * screen opens the doorbell view, or the alerts screen if either id is missing. With one, a live
 * view already showing the same doorbell gets an empty intent flagged will_disappear, and any
 * other screen gets a doorbell intent that replaces the task.
 */
package com.prilenia.startup.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.uipro.base.DeviceIdRequest;
import com.prilenia.pushnotifications.model.NotificationMetaResponse;
import com.prilenia.splash.activities.SplashActivity;
import com.prilenia.ui8.eventbus.SingletonEventBus;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DoorbellNotificationBuilder extends PushNotificationBuilder {

    public DoorbellNotificationBuilder(Context context, RemoteMessage remoteMessage) {
        super(context, remoteMessage);
    }

    @Override
    public Intent createIntent() {
        Intent intent;
        String pushMetaString = getRemoteMessage().getData().get("push_meta");
        NotificationMetaResponse pushMeta = null;

        if (null != pushMetaString) {
            try {
                pushMeta = Json.get().fromJson(pushMetaString, NotificationMetaResponse.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String deviceId = null;
        // Each link of the source chain is null-checked, so missing JSON fields give a null device
        // id instead of an exception.
        if (pushMeta != null && pushMeta.getSource() != null
                && pushMeta.getSource().getDevice() != null
                && pushMeta.getSource().getDevice().getId() != null) {

            deviceId = pushMeta.getSource().getDevice().getId();
        }
        String controllerId = null;
        // Only the controller object is checked; its id may still be null, which the branches
        // below treat the same as an absent controller.
        if (pushMeta != null && pushMeta.getSource() != null
                && pushMeta.getSource().getController() != null) {

            controllerId = pushMeta.getSource().getController().getId();
        }
        if (deviceId != null) {
            // publish the ringing device's id, with its hub's id for the live view
            SingletonEventBus.INSTANCE.publish(new DeviceIdRequest(deviceId, controllerId));
        }

        WeakReference<Activity> activityReference = HomeAutomationApplication.Companion.getTopActivityReference();
        // Both the weak reference and its target are checked, so an activity that has been
        // collected counts as no top activity.
        Activity activityAtTop = activityReference == null ? null : activityReference.get();
        if (activityAtTop == null) {
            // The doorbell view needs both ids; with either missing the ring just opens alerts.
            if (deviceId == null || controllerId == null) {

                intent = SplashActivity.createCustomStartIntent(getContext(), AlertsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            } else {
                intent = SplashActivity.createDoorbellIntent(getContext(), deviceId, controllerId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        } else {

            if (deviceId == null || controllerId == null) {
                intent = new Intent(getContext(), AlertsActivity.class);
            } else {

                if (activityAtTop instanceof DoorbellLiveActivity) {

                    // The device shown by the live view is read back from the intent that launched
                    // it.
                    DeviceWithStaticData doorbellLiveData = DoorbellLiveActivity.Companion.getDeviceData(((DoorbellLiveActivity)activityAtTop).getIntent());

                    HttpDevice doorbellDevice = doorbellLiveData != null ? doorbellLiveData.getDevice() : null;
                    // deviceId is non-null here, so a live view without device data never counts
                    // as the same doorbell.
                    boolean isSameDoorbell = Objects.equals(doorbellDevice != null ? doorbellDevice.idPK : null, deviceId);

                    if (isSameDoorbell) {
                        intent = new Intent();
                        // E.g. a ring from device 7 while the live view already shows device 7
                        // gives this intent, whose only content is the flag that the base show()
                        // passes to NotificationHelper.
                        intent.putExtra("will_disappear", true);
                    } else {

                        // Second match against the device id kept directly in the live view's
                        // intent, used when its device data is absent or differs.
                        if (Objects.equals(DoorbellLiveActivity.Companion.getDeviceId(((DoorbellLiveActivity)activityAtTop).getIntent()), deviceId)) {

                            intent = new Intent();
                            intent.putExtra("will_disappear", true);

                        } else {

                            intent = SplashActivity.createDoorbellIntent(getContext(), deviceId, controllerId);
                            // NEW_TASK, CLEAR_TOP and CLEAR_TASK replace the
                            // current stack with the new doorbell view.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                    }
                } else {

                    intent = SplashActivity.createDoorbellIntent(getContext(), deviceId, controllerId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }
        return intent;
    }
}
