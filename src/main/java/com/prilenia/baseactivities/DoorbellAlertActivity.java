/*
 * Shows a doorbell alert on whichever activity of this type is in the foreground. onResume
 * subscribes to DeviceIdRequest events on the shared event bus and onPause clears the
 * subscription, so only a resumed activity reacts. Each event is passed to AlertManager with its
 * device and controller ids.
 */
package com.prilenia.baseactivities;

import com.prilenia.base.views.AlertManager;
import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.uipro.base.DeviceIdRequest;
import com.prilenia.ui8.eventbus.SingletonEventBus;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public class DoorbellAlertActivity extends InternetAwareActivity {
    /**
     * Separate from InternetAwareActivity's private container, so each class clears only its own
     * subscriptions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final void onDoorbellNotification(final DeviceIdRequest request) {
        // visible is false only when this is a CameraStreamingActivity already showing the same
        // camera id as the request; in every other case it is true.
        boolean visible = !(this instanceof CameraStreamingActivity) || !Intrinsics.areEqual(((CameraStreamingActivity) this).getCameraId(), request.getDeviceId());
        AlertManager.Companion.showDoorbellAlert(this, request.getDeviceId(), request.getControllerId(), visible);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear disposes the subscription but leaves the container usable for the next onResume;
        // dispose would make it reject later adds.
        this.compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        RxSubscriptionsKt.addTo(SingletonEventBus.INSTANCE.subscribeTo(DeviceIdRequest.class).subscribe(doorbellAlertInfo -> {
            Intrinsics.checkNotNullParameter(doorbellAlertInfo, "doorbellAlertInfo");
            onDoorbellNotification(doorbellAlertInfo);
        }), this.compositeDisposable);
    }
}
