/*
 * Holds the filter values for an alert list request as public final fields. The nested Builder
 * collects them through chained setters, and build converts the paging flag and the optional text
 * prefix into the form the request uses.
 */
package com.lordemex.domain.usecase.alert;

import android.text.TextUtils;

public class AlertQuery {

    /**
     * Public and final, so use cases read them directly, as AlertListUseCase does.
     */
    public final String controllerId;
    public final String userId;
    public final Integer withPaging;
    public final String type;
    public final String alertCategory;
    public final String alertSubtype;
    public final String deviceId;
    public final Integer limit;
    public final Integer offset;
    public final Long startTime;
    public final Long endTime;
    public final String alertText;
    public final String sectionId;
    public final String categoryFilter;

    public AlertQuery(String controllerId, String userId, Integer withPaging, String type, String alertCategory, String alertSubtype, String deviceId, Integer limit, Integer offset, Long startTime, Long endTime, String alertText, String sectionId, String categoryFilter) {
        this.controllerId = controllerId;
        this.userId = userId;
        this.withPaging = withPaging;
        this.type = type;
        this.alertCategory = alertCategory;
        this.alertSubtype = alertSubtype;
        this.deviceId = deviceId;
        this.limit = limit;
        this.offset = offset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.alertText = alertText;
        this.sectionId = sectionId;
        this.categoryFilter = categoryFilter;
    }

    /**
     * Each setter returns the same builder so calls chain; fields left unset stay null and reach
     * the query as null.
     */
    public static class Builder {

        private String controllerId;
        private String userId;
        /**
         * Kept as a Boolean here and converted by build into the Integer the query holds.
         */
        private Boolean withPaging;
        private String type;
        private String alertSubtype;
        private String deviceId;
        private Integer limit;
        private Integer offset;
        private Long startTime;
        private Long endTime;
        private String alertText;
        private String sectionId;
        private String categoryFilter;
        private String alertCategory;
        /**
         * When true, build wraps a non-empty alertText in "Optional(...)".
         */
        private Boolean optionalAlertText;

        public AlertQuery build() {
            // Example: alertText "door" with optionalAlertText true becomes "Optional(door)"; the
            // builder's own field is overwritten, so a second build gives
            // "Optional(Optional(door))".
            if (!TextUtils.isEmpty(alertText) && optionalAlertText) {
                alertText = "Optional(" + alertText + ")";
            }
            // A withPaging of true becomes 1, while false and null both become null, so the query
            // never holds 0.
            return new AlertQuery(controllerId, userId, withPaging != null && withPaging ? 1 : null, type, alertCategory, alertSubtype, deviceId, limit, offset, startTime, endTime, alertText, sectionId, categoryFilter);
        }

        public Builder setStartTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setControllerId(String controllerId) {
            this.controllerId = controllerId;
            return this;
        }

        public Builder setCategoryFilter(String categoryFilter) {
            this.categoryFilter = categoryFilter;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
