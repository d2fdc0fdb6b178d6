/*
 * Groups a user's per-feature limit entries, each read from its snake_case JSON key into a
 * UserLimit. The @param annotations bind keys when Jackson builds the object through the
 * constructor. The @get annotations write the same keys when it is serialized, so a round trip
 * keeps the names. Any feature missing from the JSON stays null.
 */
package com.lordemex.data.service.mios.models.cloud.limits

import com.fasterxml.jackson.annotation.JsonProperty

data class UserLimits(
        @param:JsonProperty("freemium_service") @get:JsonProperty("freemium_service") val freemiumService: UserLimit? = null,
        @param:JsonProperty("notifications_email") @get:JsonProperty("notifications_email") val notificationsEmail: UserLimit? = null,
        @param:JsonProperty("dashboards") @get:JsonProperty("dashboards") val dashboards: UserLimit? = null,
        @param:JsonProperty("notifications_push") @get:JsonProperty("notifications_push") val notificationsPush: UserLimit? = null,
        @param:JsonProperty("integration_voi_link_limit") @get:JsonProperty("integration_voi_link_limit") val voiIntegrations: UserLimit? = null,
        @param:JsonProperty("global_scenes_actions") @get:JsonProperty("global_scenes_actions") val globalScenesActions: UserLimit? = null,
        @param:JsonProperty("global_scenes_triggers") @get:JsonProperty("global_scenes_triggers") val globalScenesTriggers: UserLimit? = null,
        @param:JsonProperty("global_scenes") @get:JsonProperty("global_scenes") val globalScenes: UserLimit? = null,
        @param:JsonProperty("virtual_devices") @get:JsonProperty("virtual_devices") val virtualDevices: UserLimit? = null
)
