/*
 * Plain value holding a sound's index, its duration and its name.
 */
package com.lordemex.data.service.mios.ws.atom_device

data class SoundDetails(
    val index: Int,
    val duration: Double,
    val name: String,
)
