package com.prilenia.backend.constants;

/**
 * Holds shared numeric constants used across the backend.
 */
public class BackendConstants 
{
	//================================= 
    //Backend constants for quick reference
    //=================================
	public final static int NUM_HOUSE_MODES = 4;
}
