/*
 * Pairs one device, kept by ModeBase, with a list of door lock modes that callers fill and read
 * through the getter.
 */
package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.enums.DoorlockMode;

import java.util.ArrayList;

public class Doorlock extends ModeBase
{
    /**
     * The 4 sets only the initial capacity; size() is 0 and get(0) throws
     * IndexOutOfBoundsException until entries are added.
     */
    private ArrayList<DoorlockMode> m_Mode = new ArrayList<DoorlockMode>(4);

    public Doorlock(DeviceComponent device)
    {
        super(device);
    }

    public ArrayList<DoorlockMode> getM_Mode()
    {
        return m_Mode;
    }

    public void setM_Mode(ArrayList<DoorlockMode> m_Mode)
    {
        this.m_Mode = m_Mode;
    }
}
