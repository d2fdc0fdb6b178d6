/*
 * Serializable bucket of actions that share one delay value, with a last-run time kept as a long.
 * SceneComponent creates groups keyed by their delay and sets the delay at creation, so for groups
 * made there the key and the delay match.
 */
package com.prilenia.backend.scene;

import java.io.Serializable;
import java.util.ArrayList;

public class Group implements Serializable
{
    private static final long serialVersionUID = 200l;
    private int m_iDelay = 0;
    private long m_tLastRun = 0;
    /**
     * Keeps actions in insertion order; starts empty.
     */
    private ArrayList<Action> m_vectorAction = new ArrayList<Action>(0);

    public int getM_iDelay()
    {
        return m_iDelay;
    }

    public void setM_iDelay(int m_iDelay)
    {
        this.m_iDelay = m_iDelay;
    }

    public long getM_tLastRun()
    {
        return m_tLastRun;
    }

    public void setM_tLastRun(long m_tLastRun)
    {
        this.m_tLastRun = m_tLastRun;
    }

    public ArrayList<Action> getM_vectorAction()
    {
        return m_vectorAction;
    }

    public void setM_vectorAction(ArrayList<Action> m_vectorAction)
    {
        this.m_vectorAction = m_vectorAction;
    }

}
