/*
 * Turns a house mode type's name into display text, lowercased with its first letter capitalized.
 */
package com.prilenia.uipro.scenes.details

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode

private val HouseModeNameFormatter: (HouseMode.ModeType) -> CharSequence = {
    it.name.toLowerCase().capitalize()
}
