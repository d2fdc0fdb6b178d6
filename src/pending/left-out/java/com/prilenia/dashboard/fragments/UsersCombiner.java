/*
 * Singleton three-argument Rx function that casts its inputs, in order, to a lights count, a
 * doors-locked count and an account users list.
 */
package com.prilenia.dashboard.fragments;

import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.domain.status.v1.DoorsLockedCountQuery;
import com.lordemex.domain.status.v1.LightsCountQuery;

import rx.functions.Func3;

// Hands the three combined results to the dashboard fragment and passes the users list on
public final class UsersCombiner implements Func3 {
    public static final UsersCombiner INSTANCE = new UsersCombiner();

    private UsersCombiner() {
    }

    @Override
    public final Object call(Object first, Object second, Object third) {
        // The arguments must come in this order, otherwise the casts throw ClassCastException.
        LightsCountQuery.LightsCount lightsCount = (LightsCountQuery.LightsCount) first;
        DoorsLockedCountQuery.DoorsLockedCount doorsLockedCount = (DoorsLockedCountQuery.DoorsLockedCount) second;
        AccountUsersList usersList = (AccountUsersList) third;
        DashboardContentFragment.onDashboardCountsLoaded(lightsCount, doorsLockedCount, usersList);
        return usersList;
    }
}
