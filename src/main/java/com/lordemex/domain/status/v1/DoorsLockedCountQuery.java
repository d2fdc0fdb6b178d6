/*
 * Derives locked and unlocked door counts from status updates, either once from the current update
 * through getDoorsLockedCount or as a stream that emits only when either count changes.
 * DoorsLockedCount is the value object that both paths build.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class DoorsLockedCountQuery implements UseCase<DoorsLockedCountQuery.DoorsLockedCount> {

    public static DoorsLockedCount getDoorsLockedCount() {
        // With no controller or no HTTP provider the snapshot is null, and the result is 0 locked
        // and 0 unlocked rather than null.
        HttpStatusUpdate statusUpdate = StatusUpdateQuery.getCurrentStatusUpdate();

        return new DoorsLockedCount(statusUpdate);
    }

    @Override
    public Observable<DoorsLockedCount> execute() {
        // Repeated updates with the same two counts are suppressed by distinctUntilChanged through
        // DoorsLockedCount.equals.
        return new StatusUpdateQuery().execute()
                .map(DoorsLockedCount::new)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }

    public static class DoorsLockedCount {

        public final int doorsLocked;
        public final int doorsUnlocked;

        public DoorsLockedCount(HttpStatusUpdate statusUpdate) {
            if (statusUpdate == null) {
                doorsLocked = 0;
                doorsUnlocked = 0;
            } else {
                doorsLocked = statusUpdate.doorsLocked;
                doorsUnlocked = statusUpdate.doorsUnlocked;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DoorsLockedCount)) return false;

            DoorsLockedCount that = (DoorsLockedCount) o;
            return (doorsLocked == that.doorsLocked
                    && doorsUnlocked == that.doorsUnlocked);
        }

        @Override
        public int hashCode() {
            // Example: 3 locked and 1 unlocked hash to 31 * 3 + 1 = 94.
            int result = doorsLocked;
            result = 31 * result + doorsUnlocked;
            return result;
        }

        @Override
        public String toString() {
            return "DoorsLockedCount{" +
                    "doorsLocked=" + doorsLocked +
                    ", doorsUnlocked=" + doorsUnlocked +
                    '}';
        }
    }
}
