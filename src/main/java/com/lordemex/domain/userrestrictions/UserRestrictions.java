/*
 * Wraps each of the five cloud limit entries in a UserRestriction and exposes them through
 * getters. All fields are final, so the object does not change after construction.
 */
package com.lordemex.domain.userrestrictions;

import com.lordemex.data.service.mios.models.cloud.limits.UserLimits;

/**
 * The account's usage limits, taken from the cloud's user limits.
 */
public final class UserRestrictions {

    private final UserRestriction globalScenes;
    private final UserRestriction globalSceneActions;
    private final UserRestriction globalSceneTriggers;
    private final UserRestriction dashboards;
    private final UserRestriction voiIntegrations;

    /**
     * The limits argument must not be null, since every line dereferences it. A null entry inside
     * it is fine, because UserRestriction turns it into a limit that is never reached.
     */
    public UserRestrictions(UserLimits limits) {
        // Each field pairs with one UserLimits getter, so adding a limit needs a field, a line
        // here and a getter.
        this.globalScenes = new UserRestriction(limits.getGlobalScenes());
        this.globalSceneActions = new UserRestriction(limits.getGlobalScenesActions());
        this.globalSceneTriggers = new UserRestriction(limits.getGlobalScenesTriggers());
        this.dashboards = new UserRestriction(limits.getDashboards());
        this.voiIntegrations = new UserRestriction(limits.getVoiIntegrations());
    }

    public UserRestriction getGlobalScenes() {
        return globalScenes;
    }

    public UserRestriction getGlobalSceneActions() {
        return globalSceneActions;
    }

    public UserRestriction getGlobalSceneTriggers() {
        return globalSceneTriggers;
    }

    public UserRestriction getDashboards() {
        return dashboards;
    }

    public UserRestriction getVoiIntegrations() {
        return voiIntegrations;
    }
}
