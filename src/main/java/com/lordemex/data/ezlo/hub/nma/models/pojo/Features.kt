/*
 * Groups optional per-feature FeatureItem entries; each is null by default, so callers must
 * null-check one before calling isFeatureOn.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Features(
    val advanced_Scenes: FeatureItem? = null,
    val backups: FeatureItem? = null,
    val cameras: FeatureItem? = null,
    val cloud_devices: FeatureItem? = null,
    val device_settings: FeatureItem? = null,
    val local_mode: FeatureItem? = null,
    val webrtc: FeatureItem? = null,
    val protect: FeatureItem? = null
)
