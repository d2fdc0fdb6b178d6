/*
 * Turns the status-update stream into pairs of failed and visible device counts and emits a pair
 * only when it differs from the previous one. AvailableDevices is the value object whose equals
 * drives that filtering.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AvailableDevicesQuery implements UseCase<AvailableDevicesQuery.AvailableDevices> {

    @Override
    public Observable<AvailableDevices> execute() {
        // distinctUntilChanged relies on AvailableDevices.equals, so updates that change other
        // status fields but leave both counts alone are dropped.
        return new StatusUpdateQuery().execute()
                .map(AvailableDevices::new)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }

    public static class AvailableDevices {

        public final int failedDevices;
        public final int visibleDevices;

        public AvailableDevices(HttpStatusUpdate statusUpdate) {
            // A null status update becomes 0 failed and 0 visible, which cannot be told apart from
            // a real update with both counts at zero.
            if (statusUpdate == null) {
                failedDevices = 0;
                visibleDevices = 0;
            } else {
                failedDevices = statusUpdate.failedDevices;
                visibleDevices = statusUpdate.visibleDevices;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AvailableDevices)) return false;

            AvailableDevices that = (AvailableDevices) o;
            return (failedDevices == that.failedDevices
                    && visibleDevices == that.visibleDevices);
        }

        @Override
        public int hashCode() {
            // Example: 2 failed and 10 visible hash to 31 * 2 + 10 = 72.
            int result = failedDevices;
            result = 31 * result + visibleDevices;
            return result;
        }

        @Override
        public String toString() {
            return "AvailableDevices{" +
                    "failedDevices=" + failedDevices +
                    ", visibleDevices=" + visibleDevices +
                    '}';
        }
    }
}
