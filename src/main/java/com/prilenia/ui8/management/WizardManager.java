/*
 * Gives callers two kinds of access to a hub. Commands such as include, exclude, learn, Z-Wave
 * reset and camera setup go straight to the WizardWsDataSource and return its Single<ResultCommon>
 * unchanged. Listener methods subscribe to the BroadcastManager stream for one event type, call
 * the supplied callback for each event, and return the Disposable, which the caller owns. The
 * wizard-event listener also pushes each event into a BehaviorSubject that getWizardEvents
 * exposes, so that stream carries events only while such a registration is live.
 */
package com.prilenia.ui8.management;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.core.domain.management.base.BaseInteractor;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemGateWayUpdated;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.domain.repositories.base.DeviceRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WizardManager extends BaseInteractor {

    private final BroadcastManager broadcastApp;

    private final DeviceRepository deviceRepository;

    private final WizardWsDataSource wizardWsDataSource;

    // Re-emits every wizard event received through the broadcast registration.
    private BehaviorSubject<WizardEvent> wizardEventSubject;

    public WizardManager(WizardWsDataSource wizardWsDataSource, BroadcastManager broadcastApp, DeviceRepository deviceRepository) {
        Intrinsics.checkNotNullParameter(wizardWsDataSource, "wizardWsDataSource");
        Intrinsics.checkNotNullParameter(broadcastApp, "broadcastApp");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        this.wizardWsDataSource = wizardWsDataSource;
        this.broadcastApp = broadcastApp;
        this.deviceRepository = deviceRepository;
        // The subject starts with no value, so a subscriber to getWizardEvents receives nothing
        // until the first wizard event. After that it gets the latest event on subscribe and every
        // later one. Nothing in this class ever completes the subject.
        BehaviorSubject<WizardEvent> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<WizardEvent>()");
        this.wizardEventSubject = subject;
    }

    /**
     * Only null is rejected; the credentials and path are otherwise passed on without validation.
     */
    public Single<ResultCommon> createCameraDevice(String cameraIp, String cameraUsername, String cameraPassword, String rtspUrlPath) {
        Intrinsics.checkNotNullParameter(cameraIp, "cameraIp");
        Intrinsics.checkNotNullParameter(cameraUsername, "cameraUsername");
        Intrinsics.checkNotNullParameter(cameraPassword, "cameraPassword");
        Intrinsics.checkNotNullParameter(rtspUrlPath, "rtspUrlPath");
        return wizardWsDataSource.createCameraDevice(cameraIp, cameraUsername, cameraPassword, rtspUrlPath);
    }

    /**
     * Returns the subject itself, typed as Observable, so callers cannot push events without a
     * cast; events enter only through notifyWizardEvent.
     */
    public Observable<WizardEvent> getWizardEvents() {
        return this.wizardEventSubject;
    }

    /**
     * The timeout goes through unchanged; its unit and valid range are left to the data source.
     */
    public Single<ResultCommon> include2GigDevice(String model, int timeout) {
        Intrinsics.checkNotNullParameter(model, "model");
        return wizardWsDataSource.include2GigDevice(model, timeout);
    }

    public Single<ResultCommon> reconstructZwaveNetwork() {
        return wizardWsDataSource.reconstructZwaveNetwork();
    }

    public Single<ResultCommon> resetZwaveNetwork() {
        return wizardWsDataSource.resetZwaveNetwork();
    }

    /**
     * The array is passed on without copying; only a null array is rejected.
     */
    public Single<ResultCommon> selectAuthenticationMode(String[] authenticationMode) {
        Intrinsics.checkNotNullParameter(authenticationMode, "authenticationMode");
        return wizardWsDataSource.selectAuthenticationMode(authenticationMode);
    }

    public Single<ResultCommon> setDeviceSpecificKey(int key) {
        return wizardWsDataSource.setDeviceSpecificKey(key);
    }

    public Single<ResultCommon> stopSecurityInclude() {
        return wizardWsDataSource.stopSecurityInclude();
    }

    public Single<ResultCommon> testCameraConnection(String cameraIp, String cameraUsername, String cameraPassword, String rtspUrlPath) {
        Intrinsics.checkNotNullParameter(cameraIp, "cameraIp");
        Intrinsics.checkNotNullParameter(cameraUsername, "cameraUsername");
        Intrinsics.checkNotNullParameter(cameraPassword, "cameraPassword");
        Intrinsics.checkNotNullParameter(rtspUrlPath, "rtspUrlPath");
        return wizardWsDataSource.testCameraConnection(cameraIp, cameraUsername, cameraPassword, rtspUrlPath);
    }

    public Single<ResultCommon> startCameraRtspUrlDetection(String cameraIp, String cameraUsername, String cameraPassword) {
        Intrinsics.checkNotNullParameter(cameraIp, "cameraIp");
        Intrinsics.checkNotNullParameter(cameraUsername, "cameraUsername");
        Intrinsics.checkNotNullParameter(cameraPassword, "cameraPassword");
        return wizardWsDataSource.startCameraRtspUrlDetection(cameraIp, cameraUsername, cameraPassword);
    }

    public Single<ResultCommon> startExclude() {
        return wizardWsDataSource.startExclude();
    }

    /**
     * This class keeps no record of a running include, so pairing it with stopInclude and the same
     * protocol is left to the caller.
     */
    public Single<ResultCommon> startInclude(DeviceProtocol protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        return wizardWsDataSource.startInclude(protocol);
    }

    public Single<ResultCommon> startLearn() {
        return wizardWsDataSource.startLearn();
    }

    public Single<ResultCommon> stopCameraRtspUrlDetection() {
        return wizardWsDataSource.stopCameraRtspUrlDetection();
    }

    public Single<ResultCommon> stopExclude() {
        return wizardWsDataSource.stopExclude();
    }

    public Single<ResultCommon> stopInclude(DeviceProtocol protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        return wizardWsDataSource.stopInclude(protocol);
    }

    public Disposable registerDeviceAddedListener(Function1<? super DeviceAdded, Unit> function) {

        Intrinsics.checkNotNullParameter(function, "function");
        // doOnNext runs the callback as a side effect of each DeviceAdded from the broadcast
        // stream. subscribeQuietly subscribes and returns the Disposable. That Disposable is the
        // only handle, since the manager does not keep it.
        Observable observable = broadcastApp.register(DeviceAdded.class).doOnNext(deviceAdded -> {
            notifyDeviceAdded(function, deviceAdded);
        });
        Intrinsics.checkNotNullExpressionValue(observable, "broadcastApp.register(De…function.invoke(it)\n    }");
        Disposable subscription = RxSubscriptionsKt.subscribeQuietly(observable);
        Intrinsics.checkNotNullExpressionValue(subscription, "broadcastApp.register(De…\n    }.subscribeInShort()");
        return subscription;
    }

    /**
     * Static helper that takes the callback explicitly, checks both values and invokes the
     * callback on whatever thread the broadcast stream emits.
     */
    private static void notifyDeviceAdded(Function1 function, DeviceAdded event) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        function.invoke(event);
    }

    public Disposable registerDeviceRemovedListener(Function1<? super DeviceRemoved, Unit> function) {

        Intrinsics.checkNotNullParameter(function, "function");
        // Same pattern as the device-added listener. Each registration is its own subscription, so
        // registering twice creates two subscriptions, and each must be disposed.
        Observable observable = broadcastApp.register(DeviceRemoved.class).doOnNext(deviceRemoved -> {
            notifyDeviceRemoved(function, deviceRemoved);
        });
        Intrinsics.checkNotNullExpressionValue(observable, "broadcastApp.register(De…tion.invoke(it)\n        }");
        Disposable subscription = RxSubscriptionsKt.subscribeQuietly(observable);
        Intrinsics.checkNotNullExpressionValue(subscription, "broadcastApp.register(De…     }.subscribeInShort()");
        return subscription;
    }

    private static void notifyDeviceRemoved(Function1 function, DeviceRemoved event) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        function.invoke(event);
    }

    public Disposable registerWizardEventListener(Function1<? super WizardEvent, Unit> function) {

        Intrinsics.checkNotNullParameter(function, "function");
        // Besides calling the callback, this registration feeds wizardEventSubject, so
        // getWizardEvents subscribers see events only while at least one such subscription is
        // live. Two live registrations push each event they receive into the subject separately.
        Observable observable = broadcastApp.register(WizardEvent.class).doOnNext(wizardEvent -> {
            notifyWizardEvent(function, WizardManager.this, wizardEvent);
        });
        Intrinsics.checkNotNullExpressionValue(observable, "broadcastApp.register(Wi…tSubject.onNext(it)\n    }");
        return RxSubscriptionsKt.subscribeQuietly(observable);
    }

    private static void notifyWizardEvent(Function1 function, WizardManager wizardManager, WizardEvent event) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullParameter(wizardManager, "this$0");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        // The callback runs first. If it throws, the exception leaves doOnNext before onNext, so
        // the subject never sees that event and the broadcast subscription ends with an error.
        function.invoke(event);
        wizardManager.wizardEventSubject.onNext(event);
    }

    public Disposable registerGatewayUpdatedListener(Function1<? super ItemGateWayUpdated, Unit> function) {

        Intrinsics.checkNotNullParameter(function, "function");
        // Gateway updates reach only the callback; nothing is forwarded to the subject.
        Observable observable = broadcastApp.register(ItemGateWayUpdated.class).doOnNext(itemGateWayUpdated -> {
            notifyGatewayUpdated(function, itemGateWayUpdated);
        });
        Intrinsics.checkNotNullExpressionValue(observable, "broadcastApp.register(It…tion.invoke(it)\n        }");
        return RxSubscriptionsKt.subscribeQuietly(observable);
    }

    private static void notifyGatewayUpdated(Function1 function, ItemGateWayUpdated event) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        function.invoke(event);
    }
}
