/*
 * Holds one energy reading: an availability flag, a general message, a power figure in watts, and
 * kilowatt-hour totals for this month and last month. Each value is stored and returned through
 * its own setter and getter, with no checks and no conversion between the watt and kWh figures.
 */
package com.prilenia.backend.energy;

public class EnergyInfo
{

	/**
	 * Defaults to false, so a new reading counts as unavailable until the setter marks it
	 * otherwise.
	 */
	private boolean m_bAvailable;
	private String m_sGeneralMessage;
	/**
	 * In Watts
	 */
	private int m_iTotalWatts;
	/**
	 * In kWh
	 */
	private int m_iLastMonthKwh;

	/**
	 * In kWh
	 */
	private int m_iThisMonthKwh;

	public EnergyInfo()
	{

	}

	public boolean isM_bAvailable()
	{
		return m_bAvailable;
	}

	public void setM_bAvailable(boolean m_bAvailable)
	{
		this.m_bAvailable = m_bAvailable;
	}

	public String getM_sGeneralMessage()
	{
		return m_sGeneralMessage;
	}

	public void setM_sGeneralMessage(String m_sGeneralMessage)
	{
		this.m_sGeneralMessage = m_sGeneralMessage;
	}

	public int getM_iTotalWatts()
	{
		return m_iTotalWatts;
	}

	public void setM_iTotalWatts(int m_iTotalWatts)
	{
		this.m_iTotalWatts = m_iTotalWatts;
	}

	public int getM_iLastMonthKwh()
	{
		return m_iLastMonthKwh;
	}

	public void setM_iLastMonthKwh(int m_iLastMonthKwh)
	{
		this.m_iLastMonthKwh = m_iLastMonthKwh;
	}

	public int getM_iThisMonthKwh()
	{
		return m_iThisMonthKwh;
	}

	public void setM_iThisMonthKwh(int m_iThisMonthKwh)
	{
		this.m_iThisMonthKwh = m_iThisMonthKwh;
	}

}
