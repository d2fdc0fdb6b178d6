/*
 * Turns a series of LuStatus responses into lists of device ids pushed through a BehaviorSubject.
 * Each response passed to publishStatus goes through resolveIds, which pulls out pairing and
 * status devices and queues those whose ids are new. drainConfiguredIds then reports at most one
 * id, once the head of the queue is done. knownIds, entries, pendingIds and current carry over
 * between calls, so the result depends on the order of responses. A one-shot timer re-sends the id
 * of current.
 */
package com.lordemex.domain.qrcode;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.Pairing;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.PairingDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums.DevicePairingStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Tracks device include status during the pairing procedure and publishes ids through {@link #getIdsStream()}.
 * <p>
 * The first LuStatus response fills the list of known ids. After that, new pairing and status devices are queued
 * and the first queued device is reported once it is done: a pairing device with status CONFIGURED or FAILED,
 * or a status device whose "Configured" variable is "-2". Reporting a device clears the queue.
 * <p>
 * Additionally the tracker re-publishes the id of the current entry every 90 seconds.
 */
public class DeviceStatusTracker {
    /**
     * Delay in seconds before the single re-emission scheduled in the constructor.
     */
    private static final int REFRESH_INTERVAL_IN_SEC = 90;

    /**
     * Ids of new pairing devices that were not yet CONFIGURED when first seen; a later CONFIGURED
     * report for one of them resets the queue to that device.
     */
    private final List<String> pendingIds = new ArrayList<>();
    /**
     * Queue of newly seen devices; only its first element is ever checked.
     */
    private final List<DeviceEntry> entries = new ArrayList<>();
    private final BehaviorSubject<List<String>> subject = BehaviorSubject.create();
    private List<String> knownIds;
    /**
     * Set to the head of the queue on every drain, even when that device is not done yet; stays
     * null until a response queues a device.
     */
    private DeviceEntry current;

    public DeviceStatusTracker(List<String> selectedDevices) {
        // The caller's list is used directly, not copied, so ids added later also land in it; an
        // empty list makes the first response seed it.
        knownIds = selectedDevices;

        // Observable.timer with one delay emits a single tick, so emitCurrent runs once, 90
        // seconds after construction.
        Observable.timer(REFRESH_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                .subscribe(this::emitCurrent, Throwable::printStackTrace);
    }


    private static List<PairingDevice> collectPairingDevices(Iterable<Pairing> pairings) {
        List<PairingDevice> devices = new ArrayList<>();
        for (Pairing pair : pairings) {
            if (pair.devices != null && pair.devices.size() != 0) {
                devices.addAll(pair.devices);
            }
        }
        return devices;
    }

    /**
     * Clears the entries list once its first device is done
     *
     * @param entries list of entries that should be checked for configuration completion
     * @return list of ids that are configured at the moment of request
     */
    private List<String> drainConfiguredIds(List<DeviceEntry> entries) {
        List<String> configuredIds = new ArrayList<>();

        // Only the first queued entry is examined; with entries 7 then 9, a finished 9 is not
        // reported while 7 is still pending.
        if (entries.size() > 0) {
            current = entries.get(0);

            if (current.getKind() == DeviceKind.PAIRING_DEVICE) {
                PairingDevice pairingDevice = current.getPairingDevice();
                if (pairingDevice.status == DevicePairingStatus.CONFIGURED
                        || pairingDevice.status == DevicePairingStatus.FAILED) {
                    // Entries queued behind the finished head are dropped too and are not queued
                    // again, because their ids are already in knownIds.
                    entries.clear();
                    configuredIds.add(String.valueOf(pairingDevice.deviceId));
                }
            } else {
                StatusDevice statusDevice = current.getStatusDevice();

                if (isConfigured(statusDevice)) {
                    entries.clear();
                    configuredIds.add(statusDevice.id);
                }
            }
        }

        return configuredIds;
    }

    private List<String> resolveIds(LuStatusResponse status) {
        List<PairingDevice> pairingDevices = extractPairingDevices(status);
        List<StatusDevice> statusDevices = extractStatusDevices(status);

        // Example: knownIds is empty and the response lists pairing device 5 and status device
        // "12", so ["5", "12"] becomes knownIds and is published; nothing is queued.
        if (knownIds.isEmpty()) {
            this.knownIds = collectIds(pairingDevices, statusDevices);
            return this.knownIds;
        }

        // Pairing devices go first, so when both kinds bring new ids a pairing device heads the
        // queue.
        addPairingDevices(pairingDevices);
        addStatusDevices(statusDevices);

        // The result is often empty; publishStatus still emits it.
        return drainConfiguredIds(entries);
    }

    private List<PairingDevice> extractPairingDevices(LuStatusResponse status) {
        List<PairingDevice> devices = new ArrayList<>();
        if (status.pairings != null && status.pairings.size() > 0) {
            devices = collectPairingDevices(status.pairings);
        }
        return devices;
    }

    private List<String> collectIds(List<PairingDevice> pairingDevices, List<StatusDevice> statusDevices) {
        List<String> ids = new ArrayList<>();
        for (PairingDevice device : pairingDevices) {
            ids.add(String.valueOf(device.deviceId));
        }
        for (StatusDevice device : statusDevices) {
            ids.add(device.id);
        }
        return ids;
    }

    private List<StatusDevice> extractStatusDevices(LuStatusResponse status) {
        List<StatusDevice> devices = new ArrayList<>();
        if (status.devices != null) {
            devices = status.devices;
        }
        return devices;
    }

    private static boolean isConfigured(StatusDevice device) {
        // A device counts as done when one state has the fixed service id, variable "Configured"
        // and value "-2"; the loop stops at the first match.
        for (HttpDeviceState state : device.states) {
            if (state.service.equals("urn:micasaverde-com:serviceId:HaDevice1")
                    && state.variable.equals("Configured")
                    && state.value.equals("-2")) {
                return true;
            }
        }
        return false;
    }

    private void emitCurrent(Long tick) {
        if (current != null) {
            subject.onNext(Collections.singletonList(current.getId()));
        }
    }

    private void addStatusDevices(List<StatusDevice> devices) {
        for (StatusDevice device : devices) {
            String id = String.valueOf(device.id);
            // Known ids are skipped, so a status device is queued only the first time it appears
            // after the seeding response.
            if (!knownIds.contains(id)) {
                DeviceEntry entry = new DeviceEntry(device);
                entries.add(entry);
                knownIds.add(id);
            }
        }
    }

    private void addPairingDevices(List<PairingDevice> devices) {
        for (PairingDevice device : devices) {
            String id = String.valueOf(device.deviceId);
            // Trace: knownIds is ["5"] and device 7 arrives not CONFIGURED, so it is queued and
            // marked pending, and the drain returns []. When a later response reports 7 as
            // CONFIGURED, the else branch swaps in an entry built from that newer object, and the
            // drain returns ["7"].
            if (!knownIds.contains(id)) {
                entries.add(new DeviceEntry(device));
                knownIds.add(String.valueOf(device.deviceId));
                if (device.status != DevicePairingStatus.CONFIGURED) {
                    pendingIds.add(String.valueOf(device.deviceId));
                }
            } else {
                // The queue holds the object from the response in which the device first appeared,
                // so this swap is what lets the drain see the new status; it also clears every
                // other pending id.
                if (device.status == DevicePairingStatus.CONFIGURED
                        && pendingIds.contains(String.valueOf(device.deviceId))) {
                    pendingIds.clear();
                    entries.clear();
                    entries.add(new DeviceEntry(device));
                }
            }
        }
    }

    public Observable<List<String>> getIdsStream() {
        return subject;
    }

    public void publishStatus(LuStatusResponse status) {
        // Each call emits exactly one list: the seeded ids, a single finished id, or an empty
        // list.
        subject.onNext(resolveIds(status));
    }
}
