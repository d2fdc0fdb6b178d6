/*
 * Describes a partial update of one device. The id is always serialized, while name, type, parent
 * id, status and timestamp are written only when they are non-null, so values left unset are left
 * out of the JSON body. The nested Builder assembles an instance from the required id plus any
 * subset of the optional fields.
 */
package com.lordemex.data.service.mios.models.controller.commands;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ModifyDeviceRequest {

	/**
	 * This is a primitive int with no NON_NULL rule, so device_id appears in every serialized
	 * request.
	 */
	@JsonProperty("device_id")
    public final int deviceId;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("name")
    private final String deviceName;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("type")
    private final String deviceType;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("parent_id")
    private final Integer parentId;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("status")
    private final Integer status;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("timestamp")
    private final Long timestamp;

    public ModifyDeviceRequest(int deviceId, String deviceName, String deviceType, Integer parentId, Integer status, Long timestamp) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.parentId = parentId;
        this.status = status;
        this.timestamp = timestamp;
    }

    public String toString() {
        return "ModifyDeviceRequest{deviceId=" + deviceId + ", deviceName='" + deviceName + '\'' + ", deviceType='" + deviceType + '\'' + ", parentId=" + parentId + ", status=" + status + ", timestamp=" + timestamp + '}';
    }

    /**
     * The id is fixed by the constructor. The setters return the builder so calls can chain in any
     * order; a later call to the same setter replaces the earlier value, and passing null clears
     * it. For example, new Builder(5).setStatus(1).build() serializes to only device_id 5 and
     * status 1.
     */
    public static class Builder {
        private final int deviceId;
        private String deviceName;
        private String deviceType;
        private Integer parentId;
        private Integer status;
        private Long timestamp;

        public Builder(int deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * Values are read at the moment of the call, so the builder can be changed and built again
         * without affecting requests built earlier.
         */
        public ModifyDeviceRequest build() {
            return new ModifyDeviceRequest(deviceId,
                    deviceName,
                    deviceType,
                    parentId,
                    status,
                    timestamp);
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setParentId(Integer parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setStatus(Integer status) {
            this.status = status;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
