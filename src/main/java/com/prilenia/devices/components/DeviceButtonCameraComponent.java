/*
 * Camera button that takes a snapshot or a short video, or only fills the scene action when one is
 * set. On new firmware it visits every state of every control in the device's static data. It
 * sends the command of each state whose controlCode matches the requested camera code, timing each
 * send with a Firebase Performance trace. On older firmware the device's Camera1 state decides
 * between an archive-video command and a PTZ command.
 */
package com.prilenia.devices.components;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.domain.camera.ArchiveVideoCommand;
import com.lordemex.domain.camera.CameraPtzCommand;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import java.util.Map;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public class DeviceButtonCameraComponent extends DeviceButtonComponent {
	private static final long serialVersionUID = 41950811273057699L;

	public DeviceButtonCameraComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
		super(deviceWithStaticData, deviceControl);
	}

	// commandType 0 takes a snapshot, any other value records a video
	public void sendCommand(int commandType) {
		if (action == null) {
			String deviceId = deviceWithStaticData.getDevice().idPK;
			// Marks the device as refreshing before any command goes out, on both firmware paths.
			DataCoreManager.deviceRefreshManager.markRefreshing(deviceId);
			Map<String, Map<String, HttpDeviceState>> states = deviceWithStaticData.getDevice().states;
			if (ControllerUtils.isOnNewFirmware()) {
				for (DeviceControl control : deviceWithStaticData.getStaticDataItem().tab.control) {
					for (DeviceControlState deviceControlState : control.states) {
						String cameraCommand = commandType == 0 ? "camera_take_snapshot" : "camera_record_20_sec_video";
						// A trace is built for every state visited, but only the traces of
						// matching states are started and stopped, when their command is
						// subscribed.
						Trace trace = FirebasePerformance.getInstance().newTrace( commandType == 0 ? "Take_Snapshot" : "Take_Record");
						PerformanceTraceUtils.setTraceAttributes(trace, Injection.provideControllerKey(), Injection.provideCurrentUserPKAccount(),
								Injection.provideIsLocalConnectionsAvailable(),true);
						if (deviceControlState.controlCode.equals(cameraCommand)) {
							RxSubscriptionsKt.subscribeCompletableQuietly(deviceRepository.sendControlCommand(deviceWithStaticData.getDevice(), deviceControlState.controlStateCommand)
									.doOnSubscribe(disposable -> trace.start()).doOnTerminate(trace::stop));
						}
					}
				}
			} else {
				// True only when the Camera1 service has an IsEzloCamera entry whose value is
				// exactly "1"; a missing service or entry gives false.
				boolean isEzloCamera = (states.containsKey("urn:micasaverde-com:serviceId:Camera1") && states.get("urn:micasaverde-com:serviceId:Camera1").containsKey("IsEzloCamera")) && states.get("urn:micasaverde-com:serviceId:Camera1").get("IsEzloCamera").value.equals("1");
				if (isEzloCamera && commandType > 0) {
					new ArchiveVideoCommand(deviceId).execute().observeOn(Schedulers.io()).subscribe(e -> {
					}, error -> error.printStackTrace());
				} else {
					// A commandType above 0 passes "0", and zero or below passes "1". Errors are
					// only logged.
					new CameraPtzCommand(deviceId, (commandType > 0) ? "0" : "1").execute().subscribe(aVoid -> {
					}, error -> Timber.e("SendCameraCommandUseCase error: %s", error.getMessage()));
				}
			}
		} else {
			setupAction();
		}
	}
}
