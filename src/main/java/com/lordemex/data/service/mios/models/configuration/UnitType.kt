package com.lordemex.data.service.mios.models.configuration

/**
 * Unit types and their numeric type values
 */
enum class UnitType(unitType: Int) {
    /**
     * The type value 7 is what comparisons against type see; changing it changes which units
     * match.
     */
    LINUX_FW(7);

    val type: Int

    init {
        this.type = unitType
    }
}
