package com.lordemex.domain.userrestrictions;

import com.lordemex.data.service.mios.models.cloud.limits.UserLimit;

/**
 * One usage limit of the account: a maximum count, or no limit at all when the account is
 * unlimited for it or the cloud sent no maximum.
 */
public final class UserRestriction {

    private final Integer max;
    private final boolean unlimited;

    public UserRestriction(UserLimit limit) {
        this.max = limit == null ? null : limit.getMax();
        this.unlimited = limit != null && limit.getUnlimited() != null && limit.getUnlimited() == 1;
    }

    /**
     * True when count items already use up the limit, so no further one may be added. For a
     * maximum of 3, counts 3 and above give true.
     */
    public boolean isLimitReached(int count) {
        return !unlimited && max != null && count >= max;
    }

    /**
     * True while one more item may be added to the given count.
     */
    public boolean isAllowed(int count) {
        return !isLimitReached(count);
    }
}
