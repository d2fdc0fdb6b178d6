/*
 * Maps the TwoWayAudioChannelList root to its channels. With inline = true, each
 * TwoWayAudioChannel entry sits directly under the root with no wrapper, and the list stays null
 * when none appear.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "TwoWayAudioChannelList")
data class TwoWayAudioChannelList(
    @get:ElementList(name = "TwoWayAudioChannel", entry = "TwoWayAudioChannel", inline = true, required = false)
    @set:ElementList(name = "TwoWayAudioChannel", entry = "TwoWayAudioChannel", inline = true, required = false)
    var TwoWayAudioChannel: List<TwoWayAudioChannel>? = null
)
