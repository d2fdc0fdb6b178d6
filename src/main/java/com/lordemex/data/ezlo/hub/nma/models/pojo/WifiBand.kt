/*
 * Maps a Wi-Fi channel number to BAND_2 or BAND_5.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

enum class WifiBand {
    BAND_2,
    BAND_5;

    companion object {
        fun getBandFromChannel(channel: Int): WifiBand {
            return when {
                channel in 1..14 -> {
                    BAND_2
                }
                // Channel 15, zero and negatives fall to else and give BAND_2, while 36 gives
                // BAND_5.
                channel > 15 -> {
                    BAND_5
                }
                else -> {
                    BAND_2
                }
            }
        }
    }
}
