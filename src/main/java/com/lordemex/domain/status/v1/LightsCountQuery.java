/*
 * Derives counts of lights off and on from status updates, as a one-off value from getLightsCount
 * or as a stream that emits only when either count changes.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class LightsCountQuery implements UseCase<LightsCountQuery.LightsCount> {

    public static LightsCount getLightsCount() {
        // A missing status snapshot yields a LightsCount of zeros, never null.
        HttpStatusUpdate statusUpdate = StatusUpdateQuery.getCurrentStatusUpdate();

        return new LightsCount(statusUpdate);
    }

    @Override
    public Observable<LightsCount> execute() {
        // Each update is wrapped in a LightsCount, and consecutive wrappers that are equal under
        // LightsCount.equals are dropped before schedulers are applied.
        return new StatusUpdateQuery().execute()
                .map(LightsCount::new)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }

    public static class LightsCount {

        public final int lightsOff;
        public final int lightsOn;

        public LightsCount(HttpStatusUpdate statusUpdate) {
            // The zero defaults make a missing update compare equal to a real one with no lights
            // on or off.
            if (statusUpdate == null) {
                lightsOff = 0;
                lightsOn = 0;
            } else {
                lightsOff = statusUpdate.lightsOff;
                lightsOn = statusUpdate.lightsOn;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LightsCount)) return false;

            LightsCount that = (LightsCount) o;
            return (lightsOff == that.lightsOff
                    && lightsOn == that.lightsOn);
        }

        @Override
        public int hashCode() {
            // Example: 4 off and 2 on hash to 31 * 4 + 2 = 126.
            int result = lightsOff;
            result = 31 * result + lightsOn;
            return result;
        }

        @Override
        public String toString() {
            return "LightsCount{" +
                    "lightsOff=" + lightsOff +
                    ", lightsOn=" + lightsOn +
                    '}';
        }
    }
}
