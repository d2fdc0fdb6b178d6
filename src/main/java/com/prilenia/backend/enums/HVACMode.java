/*
 * Constants naming HVAC states, plus a lookup that turns an exact constant name into that
 * constant.
 */
package com.prilenia.backend.enums;

public enum HVACMode
{
    MODE_UNCHANGED,
    MODE_OFF,
    MODE_HEAT,
    MODE_COOL,
    MODE_AUTO,
    MODE_ECO;

    /**
     * Any text that is not an exact constant name falls back to MODE_UNCHANGED, so "MODE_HEAT"
     * gives MODE_HEAT and "heat" gives MODE_UNCHANGED. A null string is not caught here, because
     * valueOf throws NullPointerException for it.
     */
    public static HVACMode getHVACModeForString(String string)
    {
        HVACMode mode;

        try
        {
            mode = HVACMode.valueOf(string);
        }
        catch ( IllegalArgumentException e )
        {
            mode = MODE_UNCHANGED;
        }

        return mode;
    }
}
