/*
 * Serializable, cloneable model of one scene. It holds a key, status, name and other text fields,
 * Lua script text in plain and encoded form, several flags, a room, and collections of action
 * groups, timers, triggers and geofences. Groups are keyed by delay and fetched or created through
 * m_mapGroup_Find, which keeps each key equal to its group's delay. Clear empties the timers,
 * triggers and groups, but leaves the geofences and every scalar field as they are.
 */
package com.prilenia.backend.scene;

import android.annotation.SuppressLint;

import com.prilenia.backend.device.Room;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class SceneComponent implements Serializable, Cloneable
{
    private static final long serialVersionUID = 100L;
    private int m_iPK_Scene = 0;
    /**
     * Starts at -1 rather than 0; only the setter changes it here.
     */
    private int m_iStatus = -1;
    private String m_sName = "";
    private String m_sComments = "";
    private String m_sUsers = "";
    private String m_sModeStatus = "";
    /**
     * The Lua texts and the triggers operator start null, unlike the name and other strings above,
     * which start empty. Their getters can therefore return null, and toString prints null for
     * them.
     */
    private String m_sLua;
    private String m_sEncodedLua;
    private String m_sTriggersOperator;
    private Room m_pRoom = null;
    private boolean m_bFavorite = false;
    private boolean m_bActive = false;
    /**
     * These two flags and m_bPaused default to false; the first two together decide isVisibleInUI.
     */
    private boolean m_bInvisible;
    private boolean m_bNotifOnly;
    private boolean m_bPaused;
    private long m_tLastRun = 0;
    /**
     * Keyed by delay; keys match each group's delay when groups come from m_mapGroup_Find, but
     * setM_mapGroup may store any map.
     */
    private HashMap<Integer, Group> m_mapGroup = new HashMap<Integer, Group>(0);
    private ArrayList<TimerComponent> m_vectTimer = new ArrayList<TimerComponent>(0);
    private ArrayList<Trigger> m_vectTrigger = new ArrayList<Trigger>(0);
    /**
     * Left untouched by Clear, unlike the timer, trigger and group collections.
     */
    private ArrayList<SceneGeofence> m_vectGeofence = new ArrayList<SceneGeofence>(0);
    /**
     * Defaults to false; only its setter changes it here.
     */
    private boolean mustWait;

    public boolean isMustWait()
    {
        return mustWait;
    }

    public void setMustWait(boolean mustWait)
    {
        this.mustWait = mustWait;
    }

    public SceneComponent()
    {
    }

    /**
     * The three collections are emptied in place, so any caller already holding one of them also
     * sees it empty. Name, flags, room, Lua text, geofences and last-run time keep their values.
     */
    public void Clear()
    {
        this.m_vectTimer.clear();
        this.m_vectTrigger.clear();
        this.m_mapGroup.clear();
    }

    /**
     * Scans the keys for one equal to iDelay and returns its group. If none matches and bCreate is
     * true, it makes a group with that delay, stores it under iDelay and returns it; otherwise it
     * returns null. With groups at 0 and 30, a call with 30 returns the existing group, 60 with
     * bCreate false returns null, and 60 with bCreate true adds and returns a third group.
     */
    public Group m_mapGroup_Find(int iDelay, boolean bCreate)
    {
        Group pGroup = null;

        // A key present with a null group counts as missing, so with bCreate true it is given a
        // new group.
        for ( int iKey : m_mapGroup.keySet() )
        {
            if ( iKey == iDelay )
            {
                pGroup = m_mapGroup.get(iDelay);
                break;
            }
        }

        if ( pGroup == null && bCreate )
        {
            pGroup = new Group();
            pGroup.setM_iDelay(iDelay);
            m_mapGroup.put(iDelay, pGroup);
        }

        return pGroup;
    }

    public int getM_iPK_Scene()
    {
        return m_iPK_Scene;
    }

    public void setM_iPK_Scene(int m_iPK_Scene)
    {
        this.m_iPK_Scene = m_iPK_Scene;
    }

    public int getM_iStatus()
    {
        return m_iStatus;
    }

    public void setM_iStatus(int m_iStatus)
    {
        this.m_iStatus = m_iStatus;
    }

    public boolean isM_bInvisible()
    {
        return m_bInvisible;
    }

    public void setM_bInvisible(boolean m_bInvisible)
    {
        this.m_bInvisible = m_bInvisible;
    }

    public boolean isM_bNotifOnly()
    {
        return m_bNotifOnly;
    }

    public void setM_bNotifOnly(boolean m_bNotifOnly)
    {
        this.m_bNotifOnly = m_bNotifOnly;
    }

    /**
     * True only when both flags are false: invisible false with notif-only true gives false, and
     * both false gives true.
     */
    public boolean isVisibleInUI()
    {
        return !isM_bInvisible() && !isM_bNotifOnly();
    }

    public boolean isM_bPaused()
    {
        return m_bPaused;
    }

    public void setM_bPaused(boolean m_bPaused)
    {
        this.m_bPaused = m_bPaused;
    }

    public String getM_sName()
    {
        return m_sName;
    }

    public void setM_sName(String m_sName)
    {
        this.m_sName = m_sName;
    }

    public String getM_sComments()
    {
        return m_sComments;
    }

    public void setM_sComments(String m_sComments)
    {
        this.m_sComments = m_sComments;
    }

    public String getM_sUsers()
    {
        return m_sUsers;
    }

    public void setM_sUsers(String m_sUsers)
    {
        this.m_sUsers = m_sUsers;
    }

    public String getM_sModeStatus()
    {
        return m_sModeStatus;
    }

    public void setM_sModeStatus(String m_sModeStatus)
    {
        this.m_sModeStatus = m_sModeStatus;
    }

    public Room getM_pRoom()
    {
        return m_pRoom;
    }

    public void setM_pRoom(Room m_pRoom)
    {
        this.m_pRoom = m_pRoom;
    }

    public boolean isM_bFavorite()
    {
        return m_bFavorite;
    }

    public void setM_bFavorite(boolean m_bFavorite)
    {
        this.m_bFavorite = m_bFavorite;
    }

    public boolean isM_bActive()
    {
        return m_bActive;
    }

    public void setM_bActive(boolean m_bActive)
    {
        this.m_bActive = m_bActive;
    }

    public long getM_tLastRun()
    {
        return m_tLastRun;
    }

    public void setM_tLastRun(long m_tLastRun)
    {
        this.m_tLastRun = m_tLastRun;
    }

    public String getM_sLua()
    {
        return m_sLua;
    }

    public void setM_sLua(String m_sLua)
    {
        this.m_sLua = m_sLua;
    }

    public HashMap<Integer, Group> getM_mapGroup()
    {
        return m_mapGroup;
    }

    public void setM_mapGroup(HashMap<Integer, Group> m_mapGroup)
    {
        this.m_mapGroup = m_mapGroup;
    }

    public ArrayList<TimerComponent> getM_vectTimer()
    {
        return m_vectTimer;
    }

    public void setM_vectTimer(ArrayList<TimerComponent> m_vectTimer)
    {
        this.m_vectTimer = m_vectTimer;
    }

    public ArrayList<Trigger> getM_vectTrigger()
    {
        return m_vectTrigger;
    }

    public void setM_vectTrigger(ArrayList<Trigger> m_vectTrigger)
    {
        this.m_vectTrigger = m_vectTrigger;
    }

    public ArrayList<SceneGeofence> getM_vectGeofence()
    {
        return m_vectGeofence;
    }

    public void setM_vectGeofence(ArrayList<SceneGeofence> m_vectGeofence)
    {
        this.m_vectGeofence = m_vectGeofence;
    }

    public String getM_sTriggersOperator()
    {
        return m_sTriggersOperator;
    }

    public void setM_sTriggersOperator(String m_sTriggersOperator)
    {
        this.m_sTriggersOperator = m_sTriggersOperator;
    }

    public String getM_sEncodedLua()
    {
        return m_sEncodedLua;
    }

    public void setM_sEncodedLua(String m_sEncodedLua)
    {
        this.m_sEncodedLua = m_sEncodedLua;
    }

    /**
     * Prints every field. The group map, the lists and the room use their own toString, so each
     * group, timer, trigger and geofence is printed in turn.
     */
    @Override
    public String toString()
    {
        return "SceneComponent{" +
                "m_iPK_Scene=" + m_iPK_Scene +
                ", m_iStatus=" + m_iStatus +
                ", m_sName='" + m_sName + '\'' +
                ", m_sComments='" + m_sComments + '\'' +
                ", m_sUsers='" + m_sUsers + '\'' +
                ", m_sModeStatus='" + m_sModeStatus + '\'' +
                ", m_sLua='" + m_sLua + '\'' +
                ", m_sEncodedLua='" + m_sEncodedLua + '\'' +
                ", m_sTriggersOperator='" + m_sTriggersOperator + '\'' +
                ", m_pRoom=" + m_pRoom +
                ", m_bFavorite=" + m_bFavorite +
                ", m_bActive=" + m_bActive +
                ", m_bInvisible=" + m_bInvisible +
                ", m_bNotifOnly=" + m_bNotifOnly +
                ", m_bPaused=" + m_bPaused +
                ", m_tLastRun=" + m_tLastRun +
                ", m_mapGroup=" + m_mapGroup +
                ", m_vectTimer=" + m_vectTimer +
                ", m_vectTrigger=" + m_vectTrigger +
                ", m_vectGeofence=" + m_vectGeofence +
                ", mustWait=" + mustWait +
                '}';
    }

    /**
     * Object.clone copies field values only, so the copy shares m_mapGroup, the lists and m_pRoom
     * with this scene. A change to a shared group or list through either object shows in both, and
     * a caller needing separate collections must copy them itself.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The class implements Cloneable, so this call succeeds instead of throwing
        // CloneNotSupportedException.
        return super.clone();
    }
}
