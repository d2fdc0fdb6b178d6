package com.lordemex.data.service.mios.models.configuration

/**
 * Linux controller subtypes and their numeric subtype values
 */
enum class LinuxSubType(subType: Int) {
    /**
     * Each constant carries its numeric subtype value; lookups that compare against subType depend
     * on these numbers staying fixed.
     */
    ATOM(2),
    PLUG_HUB(3),
    H2(4),
    WATER_VALVE(5);

    val subType: Int

    init {
        this.subType = subType
    }
}
