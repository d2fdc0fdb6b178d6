/*
 * A controller device decoded from MQTT user data, extending Device with enable and configured
 * values and a record of its job ids. Its states arrive as MqttDeviceState values and are
 * converted for the base class, then read back through typed lookups that either throw or build a
 * default. sendCommand sends a request through the last account's last controller and turns the
 * reply into a stream of JobStatus values. For a created job, it follows the job through the user
 * data provider until the job reaches a final status.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerCommandsService;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;
import com.lordemex.data.service.mios.mqtt.MqttUserDataProvider;
import com.lordemex.data.service.mios.mqtt.models.MqttCommand;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class MqttDevice extends Device {
    /**
     * Jackson model of a device's jobs: the ids come from list, plus a waiting flag, and the job
     * details are filled locally rather than from JSON.
     */
    public static class DeviceJobs {
        @JsonProperty("list") public Set<Long> jobIds = new HashSet<>();
        @JsonIgnore public HashMap<Long, Job> jobsDetails = new HashMap<>();

        @JsonProperty("waiting") public boolean waiting;

        /**
         * Rebuilds the details from a shared map of all jobs and keeps only this device's ids; an
         * id missing from that map is stored with a null value, and a null map leaves the details
         * empty.
         */
        @JsonIgnore protected void setJobsDetails(HashMap<Long, Job> allJobsDetails) {
            jobsDetails.clear();

            if (allJobsDetails != null) {
                for (Long jobId : jobIds) {
                    jobsDetails.put(jobId, allJobsDetails.get(jobId));
                }
            }
        }
    }

    public final boolean enable;
    public final long configured;
    public final DeviceJobs jobs;

    private static final String TAG = MqttDevice.class.getSimpleName();

    public MqttDevice(
            @JsonProperty("id") String id,
            @JsonProperty("states") HashMap<String, MqttDeviceState> rawStates,
            @JsonProperty("alt_id") String altId,
            @JsonProperty("name") String name,
            @JsonProperty("parent_id") String parentId,
            @JsonProperty("type") String type,
            @JsonProperty("json") String json,
            @JsonProperty("status")int status,
            @JsonProperty("timestamp") long timestamp,
            @JsonProperty("enable") boolean enable,
            @JsonProperty("configured") long configured,
            @JsonProperty("sub_category") int subCategory,
            @JsonProperty("category") int category,
            @JsonProperty("jobs") DeviceJobs jobs) {

        super(id, altId, name, parentId, type, json, status, category, subCategory, timestamp, UserDataUtils.mapToSuperTypeMap(rawStates));
        this.enable = enable;
        this.configured = configured;
        // A missing jobs object becomes an empty DeviceJobs, so callers can read jobs.jobIds
        // without a null check.
        this.jobs = jobs != null ? jobs : new DeviceJobs();
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, DeviceState> getStates() {
        return (HashMap<String, DeviceState>) states;
    }

    public String getAltId() {
        return altId;
    }

    public String getType() {
        return deviceType;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getParentId() {
        return parentId;
    }

    public long getConfigured() {
        return configured;
    }

    /**
     * Emits JOB_STATUS_SUCCEED and completes on an immediate OK reply. On RESP_JOB_CREATED it
     * emits JOB_STATUS_CREATED and then each status the job reports until a final one, and it
     * errors on failure codes. Nothing is sent until the returned Observable is subscribed, and
     * each subscription sends the command again.
     */
    public Observable<JobStatus> sendCommand(final MqttCommand.Request commandRequest) {
        return Observable.create((Observable.OnSubscribe<JobStatus>) subscriber -> {
            // A one-element array lets the lambda reach the subscription it is assigned from,
            // which the reply handler needs in order to unsubscribe.
            final Subscription[] commandSubscription = new Subscription[1];
            commandSubscription[0] = getControllerService()
                    .sendCommand(commandRequest)
                    .subscribe(resp -> {
                        MqttCommand.Response response = (MqttCommand.Response) resp;
                        // Null replies, and replies without a code, are ignored while the
                        // subscription stays open to wait for a later reply.
                        if (response == null || response.code == null) {
                            return;
                        }

                        // Only the first reply that has a code is acted on; unsubscribing here
                        // drops any later replies.
                        commandSubscription[0].unsubscribe();

                        switch (response.code) {
                            case RESP_OK:
                                subscriber.onNext(JobStatus.JOB_STATUS_SUCCEED);
                                subscriber.onCompleted();
                                break;
                            case RESP_JOB_CREATED:
                                // The reply's data must carry job_id, which identifies the job
                                // whose status updates are followed below.
                                final Long jobId = response.data.get("job_id").asLong();

                                subscriber.onNext(JobStatus.JOB_STATUS_CREATED);

                                // Builds a log suffix: for params a=1 and b=x it yields ' with 2
                                // params {a = "1", b = "x"}', because the substring trims the
                                // trailing comma and space.
                                String paramsString = "";
                                if (commandRequest.params.size() > 0) {
                                    paramsString += " with " + commandRequest.params.size() + " params {";
                                    for (Map.Entry<String, Object> entry : commandRequest.params.entrySet()) {
                                        paramsString += entry.getKey() + " = \"" + entry.getValue() + "\", ";
                                    }
                                    paramsString = paramsString.substring(0, paramsString.length() - 2) + "}";
                                }

                                Log.i(TAG, "Send Command - Action:" + commandRequest.action + paramsString);
                                Log.i(TAG, "    JobStatus(Id=" + jobId +") : " + JobStatus.JOB_STATUS_CREATED);

                                // Follow the job's status until it reaches a final state
                                final Subscription[] jobSubscription = new Subscription[1];
                                // Status updates come from the user data provider of the same last
                                // controller, and that provider must be an MqttUserDataProvider
                                // for the cast to hold.
                                jobSubscription[0] = ((MqttUserDataProvider<?>) Injection.provideAccounts().getLastAccount().getLastController()
                                        .getUserDataProvider()).getUserDataJob(jobId).subscribe(job -> {
                                    if (job != null) {
                                        // A job that arrives without a status is marked running
                                        // before it is logged and emitted.
                                        if (job.status == null) {
                                            job.setStatus(JobStatus.JOB_STATUS_RUNNING);
                                        }

                                        Log.i(TAG, "    JobStatus(Id=" + jobId +") : " + job.getStatus());
                                        subscriber.onNext(job.getStatus());

                                        // Aborted, timed out, error and succeeded are final
                                        // statuses that complete the stream and stop the job
                                        // updates; any other status keeps the stream open.
                                        switch (job.getStatus()) {
                                            case JOB_STATUS_ABORTED:
                                            case JOB_STATUS_TIMED_OUT:
                                            case JOB_STATUS_ERROR:
                                            case JOB_STATUS_SUCCEED:
                                                subscriber.onCompleted();
                                                jobSubscription[0].unsubscribe();
                                                break;
                                            default:
                                        }
                                    }
                                }, e -> {
                                    Log.e(TAG, "Job status Error: " + e);
                                    subscriber.onError(e);
                                });
                                break;
                            // Each failure code ends the stream with a Throwable whose message is
                            // the code's name, such as RESP_RESOURCE_BUSY.
                            case RESP_FAIL:
                            case RESP_CLIENT_NOT_FOUND:
                            case RESP_NOT_IMPLEMENTED:
                            case RESP_REQ_NOT_RECOGNIZED:
                            case RESP_INVALID_ARGUMENTS:
                            case RESP_RESOURCE_BUSY:
                            case RESP_RESOURCE_NOT_FOUND:
                            case RESP_REQ_NOT_ACCEPTED:
                                subscriber.onError(new Throwable(response.code.name()));
                                break;
                        }
                    }, e -> {
                        Log.e(TAG, "Job response Error: " + e);
                        subscriber.onError(e);
                    });

        });
    }

    /**
     * Strict lookup: a state name that is missing from the map is logged and then causes a
     * RuntimeException, so callers should ask only for states the device is known to have.
     */
    public MqttDeviceState getState(String stateName) {
        MqttDeviceState deviceState = (MqttDeviceState) getStates().get(stateName);
        if (deviceState == null) {
            Log.e("StateNotFound", stateName);
            throw new RuntimeException(String.format("We do not know %s state. I don't want to simply assume one of the states", stateName));
        }

        return deviceState;
    }

    /**
     * Lenient lookup that does not throw for a missing state; instead it builds an MqttDeviceState
     * from valueIfNull with updatedAt set to 0.
     */
    public MqttDeviceState getState(String statename, Object valueIfNull) {
        MqttDeviceState result = states != null &&
                states.containsKey(statename) &&
                !TextUtils.isEmpty(statename) ?
                (MqttDeviceState) getStates().get(statename):null;

        if (result == null) {
            long longValue = 0;
            String stringValue = null;
            // Numbers become longValue, booleans become 1 or 0, and anything else becomes its
            // String.valueOf text: 5 gives long 5, true gives 1, "on" gives the string "on", and
            // null gives the string "null".
            if (valueIfNull instanceof Number) {
                longValue = ((Number) valueIfNull).longValue();
            } else if (valueIfNull instanceof Boolean) {
                longValue = ((boolean) valueIfNull) ? 1 : 0;
            } else {
                stringValue = String.valueOf(valueIfNull);
            }

            result = new MqttDeviceState(0, longValue, stringValue);
        }

        return result;
    }

    /**
     * Looks up the connection service of the last account's last controller on every call, so
     * commands go to whichever controller is current at that moment.
     */
    public static ControllerCommandsService getControllerService() {
        return Injection.provideAccounts().getLastAccount().getLastController().
                getControllerConnectionService();
    }
}
