/*
 * Describes one two-way audio channel as a Simple XML element: its id, enabled flag, compression
 * and input types, and speaker and microphone volumes, read and written through the annotated
 * accessors.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.Element

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. Any element missing from the XML leaves its property null.
 */
data class TwoWayAudioChannel(
    @get:Element(name = "id", required = false) @set:Element(name = "id", required = false)
    var id: String? = null,
    @get:Element(name = "enabled", required = false) @set:Element(name = "enabled", required = false)
    var enabled: Boolean? = null,
    @get:Element(name = "audioCompressionType", required = false) @set:Element(name = "audioCompressionType", required = false)
    var audioCompressionType: String? = null,
    @get:Element(name = "audioInputType", required = false) @set:Element(name = "audioInputType", required = false)
    var audioInputType: String? = null,
    @get:Element(name = "speakerVolume", required = false) @set:Element(name = "speakerVolume", required = false)
    var speakerVolume: Int? = null,
    @get:Element(name = "microphoneVolume", required = false) @set:Element(name = "microphoneVolume", required = false)
    var microphoneVolume: Int? = null

)
