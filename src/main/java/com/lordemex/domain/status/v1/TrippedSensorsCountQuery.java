/*
 * Derives counts of tripped and untripped sensors from the status-update stream and emits a new
 * TrippedSensorsCount only when either count changes.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class TrippedSensorsCountQuery implements UseCase<TrippedSensorsCountQuery.TrippedSensorsCount> {

    @Override
    public Observable<TrippedSensorsCount> execute() {
        // Each status update is wrapped, and consecutive wrappers that are equal under
        // TrippedSensorsCount.equals are dropped, so status changes that leave both counts alone
        // produce no emission.
        return new StatusUpdateQuery()
                .execute()
                .map(TrippedSensorsCount::new)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }

    public static class TrippedSensorsCount {

        public final int sensorsTripped;
        public final int sensorsNotTripped;

        public TrippedSensorsCount(HttpStatusUpdate statusUpdate) {
            // A null update counts as zero tripped and zero untripped sensors.
            if (statusUpdate == null) {
                sensorsTripped = 0;
                sensorsNotTripped = 0;
            } else {
                sensorsTripped = statusUpdate.sensorsTripped;
                sensorsNotTripped = statusUpdate.sensorsNotTripped;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TrippedSensorsCount)) return false;

            TrippedSensorsCount that = (TrippedSensorsCount) o;
            return (sensorsTripped == that.sensorsTripped
                    && sensorsNotTripped == that.sensorsNotTripped);
        }

        @Override
        public int hashCode() {
            // Example: 1 tripped and 5 untripped hash to 31 * 1 + 5 = 36.
            int result = sensorsTripped;
            result = 31 * result + sensorsNotTripped;
            return result;
        }

        @Override
        public String toString() {
            // The labels in this text differ from the field names, so logs show
            // trippedSensorsCount and notTrippedSensorsCount.
            return "TrippedSensorsCount{" +
                    "trippedSensorsCount=" + sensorsTripped +
                    ", notTrippedSensorsCount=" + sensorsNotTripped +
                    '}';
        }
    }
}
