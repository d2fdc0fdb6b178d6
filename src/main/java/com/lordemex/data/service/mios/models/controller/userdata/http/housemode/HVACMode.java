/*
 * Lists the HVAC modes with their one-letter serialize codes and maps constant names back to
 * modes.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public enum HVACMode
{
    MODE_OFF("O"),
    MODE_HEAT ("H"),
    MODE_COOL ("C"),
    MODE_AUTO ("A"),
    MODE_ECO ("E"),
    MODE_UNCHANGED(null);

    public final String serializeCode;

    HVACMode(String serializeCode)
    {
        this.serializeCode = serializeCode;
    }

    /**
     * Matches the constant name, not the code: "MODE_HEAT" gives MODE_HEAT while "H" gives
     * MODE_UNCHANGED; a null argument throws from valueOf rather than being caught.
     */
    public static HVACMode getHVACModeForString(String typeString)
    {
        try
        {
            return valueOf(typeString);
        }
        catch (IllegalArgumentException e)
        {
            return MODE_UNCHANGED;
        }
    }
}
